package com.daltetra.alsa.modules.confirmation.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Objeto domain para el widget de Civitatis.
 */
data class CivitatisWidgetModel(
    @Expose @SerializedName("destinationCode") var destinationCode: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("widgetCode") var widgetCode: String? = null
)
