package com.daltetra.alsa.modules.cancel.data.datasources.model

import com.google.gson.annotations.SerializedName

/**
 * API Request data class to perform a ticket cancellation
 *
 * @property sequential String
 * @property direction String
 * @property transactionId String
 * @constructor
 */
class ApiRequestCancellationTicket(
    @SerializedName("sequential") private val sequential: String,
    @SerializedName("direction") private val direction: String,
    @SerializedName("transactionId") private val transactionId: String
) {
}
