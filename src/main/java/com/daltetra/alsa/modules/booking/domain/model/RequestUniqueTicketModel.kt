/*
 * Mutable request fields, all nullable strings defaulting to empty; the passenger count and date
 * are kept as text too.
 */
package com.daltetra.alsa.modules.booking.domain.model

data class RequestUniqueTicketModel(
    var personalId: String? = "",
    var documentType: String? = "",
    var securityCode: String? = "",
    var passengerCount: String? = "",
    var outboundJourneyDate: String? = ""
)
