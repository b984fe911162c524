/*
 * Gson model of an advanced config: an authUser flag that stays null when absent, nested rules and
 * an optional modal configuration.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ApiResponseConfig() {

    @SerializedName("authUser")
    var authUser: Boolean? = null

    @SerializedName("rules")
    var rules: ArrayList<ApiRules> = arrayListOf()

    @SerializedName("modalConfig")
    var modalConfig: ApiModalConfig? = null
}
