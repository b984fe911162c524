/*
 * Gson model with the nullable departure and arrival ids of a quick journey; it extends
 * ErrorEnvelope, and both ids are private.
 */
package com.daltetra.alsa.modules.quickBuy.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiDeleteQuickJourneyModel(
    @SerializedName("departFromId")
    private val departFromId: String?,
    @SerializedName("arriveToId")
    private val arriveToId: String?
): ErrorEnvelope()
