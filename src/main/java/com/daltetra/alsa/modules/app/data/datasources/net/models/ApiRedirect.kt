/*
 * Gson model of a redirect, given as a type string and a url string.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ApiRedirect() {
    @SerializedName("type")
    var type: String = ""

    @SerializedName("url")
    var url: String = ""
}
