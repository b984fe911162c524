/*
 * Gson response model holding a nullable list of Data entries and extending ErrorEnvelope.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.bonus.api.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiBonusModel(
    @SerializedName("data")
    val data: List<Data>? = null
) : ErrorEnvelope()
