/*
 * Gson model of one passenger in a cancellation reply: identifiers, string prices and fare
 * details, per-ticket entries, and the error fields inherited from ErrorEnvelope.
 */
package com.daltetra.alsa.modules.cancel.data.datasources.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * Not every parameter has a default, so Gson builds instances without running this constructor;
 * absent keys leave even non-null fields null, and tickets gets no empty list.
 */
data class ApiResponseCancellationPassenger(
    @SerializedName("name")
    val name: String,
    @SerializedName("personalId")
    val personalId: String,
    @SerializedName("sequential")
    val sequential: String,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("netPrice")
    val netPrice: String,
    @SerializedName("surchargePrice")
    val surchargePrice: String,
    @SerializedName("cancelledMark")
    val cancelledMark: String,
    @SerializedName("fareName")
    val fareName: String,
    @SerializedName("fareConditions")
    val fareConditions: String,
    @SerializedName("amountNotRefunded")
    val amountNotRefunded: String? = null,
    @SerializedName("tickets")
    val tickets: ArrayList<ApiResponseCancellationPassengerTicket> = ArrayList()
) : ErrorEnvelope() {

}
