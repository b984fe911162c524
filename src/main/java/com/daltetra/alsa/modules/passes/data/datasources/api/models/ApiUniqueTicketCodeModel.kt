/*
 * Every constructor parameter defaults to null, so Kotlin emits a no-arg constructor for Gson.
 * Keys missing from the JSON therefore leave their properties null.
 */
package com.daltetra.alsa.modules.passes.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiUniqueTicketCodeModel(
    @SerializedName(value = "personalId")
    val personalId: String? = null,
    @SerializedName(value = "recordPromotionalCode")
    val recordPromotionalCode: String? = null,
    @SerializedName(value = "message")
    val message: String? = null
) : ErrorEnvelope()
