/*
 * An enable flag plus maps from string keys to ResponseLabelsUniqueTicket and
 * ResponseDataUniqueTicket entries, all null by default, so each lookup needs a null check.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

data class ResponseUniqueTicketConfig(
    @SerializedName("enable") val enable: Boolean? = null,
    @SerializedName("labels") val labels: Map<String, ResponseLabelsUniqueTicket>? = null,
    @SerializedName("modal_data") val modalData: Map<String, ResponseDataUniqueTicket>? = null
)
