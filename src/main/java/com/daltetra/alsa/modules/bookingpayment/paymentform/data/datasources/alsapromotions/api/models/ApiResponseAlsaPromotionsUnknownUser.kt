/*
 * Gson model of the promotions reply for an unknown user, extending ErrorEnvelope; giveData is the
 * only field readable from outside.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.alsapromotions.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * API response data class for unknwon user in AlsaPromotions
 */
class ApiResponseAlsaPromotionsUnknownUser : ErrorEnvelope() {

    @SerializedName("message")
    private val message: String? = null

    /**
     * Stays false when the key is absent, but an explicit JSON null sets it to null.
     */
    @SerializedName("giveData")
    private val giveData: Boolean? = false

    fun getGiveData() = giveData

}
