/*
 * Gson response for adding a tokenized card: besides the ErrorEnvelope fields it reads "url" and
 * "urlResult", each left null when absent.
 */
package com.daltetra.alsa.modules.paymentMethods.data.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponseAddTokenizeCard : ErrorEnvelope() {

    @SerializedName("url")
    private var url: String? = null

    @SerializedName("urlResult")
    private var urlResult: String? = null

    fun getUrl(): String? = url
    fun getUrlResult(): String? = urlResult
}
