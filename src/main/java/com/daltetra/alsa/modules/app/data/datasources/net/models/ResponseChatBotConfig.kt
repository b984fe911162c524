/*
 * Gson model of chat bot settings: an enable flag and a token, both null when absent.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseChatBotConfig() {

    @SerializedName("enable")
    var enable: Boolean? = null

    @SerializedName("token")
    var token: String? = null
}
