/*
 * Pairs an interstitial language id with its url; both are nullable, so either may be missing from
 * the JSON.
 */
package com.daltetra.alsa.modules.contents.data.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiInstertitialLanguageResponse (
    @SerializedName("id")
    var id: String?,
    @SerializedName("url")
    var url:String?
): ErrorEnvelope()
