/*
 * Reply holding a message, personalId, email and promotionalCode as nullable strings, plus the
 * ErrorEnvelope fields. Each one stays null when its key is absent.
 */
package com.daltetra.alsa.modules.passes.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponseYoungDiscount : ErrorEnvelope() {

    @SerializedName(value = "message")
    val message: String? = null

    @SerializedName(value = "personalId")
    val personalId: String? = null

    @SerializedName(value = "email")
    val email: String? = null

    @SerializedName(value = "promotionalCode")
    val promotionalCode: String? = null
}
