package com.daltetra.alsa.modules.tickets.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * Represents a user's ticket as stored in the API.
 * These class reflects the API response without adding any logic or business
 */
class ApiResponseUserTickets (

    @SerializedName("locator")
    val locator: String,

    @SerializedName("purchaserTaxNumber")
    val purchaserTaxNumber: String,

    @SerializedName("travellerName")
    val travellerName: String,

    @SerializedName("travellerPersonalId")
    val travellerPersonalId: String,

    @SerializedName("travellersAmount")
    val travellersAmount: Int,

    @SerializedName("totalPoints")
    val totalPoints: Int? = 0,

    @SerializedName("fullCancelled")
    val fullCancelled: Boolean,

    @SerializedName("outboundTicket")
    val outboundTicket: Ticket?,

    @SerializedName("returnTicket")
    val returnTicket: Ticket?,

    ) : ErrorEnvelope()
