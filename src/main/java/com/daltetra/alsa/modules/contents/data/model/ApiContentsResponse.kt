/*
 * Wraps an id and a list of ApiContentsListResponse groups as Gson parses them; contents is null
 * when the JSON omits it.
 */
package com.daltetra.alsa.modules.contents.data.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiContentsResponse(
    @SerializedName("id")
    var id: String?,
    @SerializedName("contents")
    var contents: List<ApiContentsListResponse>? = null
):ErrorEnvelope()
