/*
 * Groups the per-language entries of one contents item; languages stays null when the JSON omits
 * it, and its elements may be null.
 */
package com.daltetra.alsa.modules.contents.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiContentsListResponse   (
    @SerializedName("languages")
    @Expose
    var languages: List<ApiContentLanguageResponse?>? = null
): ErrorEnvelope()
