package com.daltetra.alsa.modules.cancel.data.datasources.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * API Response data class for a cancellation
 *
 * @property direction String
 * @property travellerName String
 * @property netPrice String
 * @property error String
 * @constructor
 */
class ApiResponseCancellation : ErrorEnvelope() {
    /**
     * Fields default to an empty string when a key is absent. An explicit JSON null still gets in
     * despite the non-null type.
     */
    @SerializedName("direction")
    val direction: String = ""

    @SerializedName("travellerName")
    val travellerName: String = ""

    @SerializedName("netPrice")
    val netPrice: String = ""

    /**
     * This is the response's own "error" key, read apart from ErrorEnvelope.
     */
    @SerializedName("error")
    val error: String = ""
}
