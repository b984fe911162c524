package com.daltetra.alsa.modules.cancel.data.datasources.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * API Response data class for the information of a cancellation
 *
 * @property departureTickets ArrayList<ApiResponseCancellationTicket>
 * @property returnTickets ArrayList<ApiResponseCancellationTicket>
 * @property netPrice String?
 * @property surchargePrice String?
 * @property refundPrice String?
 * @property amountNotRefunded String?
 * @constructor
 */
data class ApiResponseCancellationInfo(
    @SerializedName("departureTickets")
    @JvmField val departureTickets: ArrayList<ApiResponseCancellationTicket> = ArrayList(),
    @SerializedName("returnTickets")
    @JvmField val returnTickets: ArrayList<ApiResponseCancellationTicket> = ArrayList(),
    @SerializedName("netPrice")
    @JvmField val netPrice: String? = null,
    @SerializedName("surchargePrice")
    @JvmField val surchargePrice: String? = null,
    @SerializedName("refundPrice")
    @JvmField val refundPrice: String? = null,
    @SerializedName("amountNotRefunded")
    @JvmField val amountNotRefunded: String? = null
): ErrorEnvelope()
