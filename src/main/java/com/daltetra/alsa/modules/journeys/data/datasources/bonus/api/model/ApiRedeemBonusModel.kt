/*
 * Gson response model for redeeming a bonus, extending ErrorEnvelope; every field is a nullable
 * String, so dates, times and codes stay raw text, and a key missing from the JSON leaves its
 * field null.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.bonus.api.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiRedeemBonusModel(
    @SerializedName("locator")
    val locator: String? = null,
    @SerializedName("originName")
    val originName: String? = null,
    @SerializedName("destinationName")
    val destinationName: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("promotionalCode")
    val promotionalCode: String? = null,
    @SerializedName("sellingDate")
    val sellingDate: String? = null,
    @SerializedName("departureTime")
    val departureTime: String? = null,
    @SerializedName("direction")
    val direction: String? = null
) : ErrorEnvelope()
