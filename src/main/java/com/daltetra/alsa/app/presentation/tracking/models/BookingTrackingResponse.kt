/*
 * Wraps a nullable BookingTrackingModel as a response object.
 */
package com.daltetra.alsa.app.presentation.tracking.models

class BookingTrackingResponse(val model: BookingTrackingModel?)
