/*
 * Declares an empty class with no properties, so its instances carry no data.
 */
package com.daltetra.alsa.app.presentation.tracking.models

class CreateBookingTrackingResponse
