/*
 * Holds one language entry of a contents item as Gson parses it; every field defaults to null, so
 * a missing JSON key stays null.
 */
package com.daltetra.alsa.modules.contents.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiContentLanguageResponse(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("subtitle")
    @Expose
    var subtitle:String? = null,
    @SerializedName("url")
    @Expose
    var url:String? = null
):ErrorEnvelope()
