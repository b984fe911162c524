/*
 * Gson model of a button with an optional redirect and a visible flag that defaults to false.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseButton() {
    @SerializedName("redirectUrl")
    var redirectUrl: ResponseRedirect? = null

    @SerializedName("visible")
    var visible: Boolean? = false
}
