/*
 * Two texts, under "check_label" and "check_text", each defaulting to "" when its key is absent.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

data class ResponseLabelsUniqueTicket(
    @SerializedName("check_label") val checkLabel: String? = "",
    @SerializedName("check_text") val checkText: String? = ""
)
