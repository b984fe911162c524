/*
 * Describes one interstitial as Gson reads it: its start and end times as raw strings, a showOnce
 * flag and per-language url entries.
 */
package com.daltetra.alsa.modules.contents.data.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiInstertitialResponse(
    @SerializedName("id")
    var id: String?,
    @SerializedName("datetimeIni")
    var datetimeIni: String?,
    @SerializedName("datetimeEnd")
    var datetimeEnd: String?,
    @SerializedName("showOnce")
    var showOnce: Boolean,
    @SerializedName("languages")
    var languages: List<ApiInstertitialLanguageResponse?>? = null
):ErrorEnvelope()
