package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models

import com.google.gson.annotations.SerializedName

/**
 * Sends one "signature" field, which is empty rather than null by default.
 */
data class ApiGooglePayTokenRequest(
    @SerializedName("signature") private val signature: String? = "" //The token we obtain from GooglePay
)
