/*
 * Gson model of a button: its text, an action string and an optional redirect that stays null when
 * absent.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ApiButtons() {
    @SerializedName("redirect")
    var redirect: ApiRedirect? = null

    @SerializedName("text")
    var text: String = ""

    @SerializedName("action")
    var action: String = ""
}
