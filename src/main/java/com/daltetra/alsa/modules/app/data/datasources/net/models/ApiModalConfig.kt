/*
 * Gson model of a modal's settings: content, an enable flag, a priority, a close type, a title,
 * buttons and an appearance count.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ApiModalConfig() {
    @SerializedName("content")
    var content: ApiContent? = null

    @SerializedName("enable")
    var enable: Boolean? = false

    /**
     * Stays -1 when the key is absent; an explicit JSON null sets it to null instead.
     */
    @SerializedName("priority")
    var priority: Int? = -1

    @SerializedName("closeType")
    var closeType: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("buttons")
    var buttons: ArrayList<ApiButtons> = arrayListOf()

    @SerializedName("appearanceCount")
    var appearanceCount: Int? = 0
}
