/*
 * Gson model pairing a content type string with its string value, both empty by default.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ApiContent() {
    @SerializedName("type")
    var type: String = ""

    @SerializedName("value")
    var value: String = ""
}
