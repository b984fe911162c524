/*
 * Gson model of a rule: a logic string and its list of condition groups, empty by default.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ApiRules() {

    @SerializedName("logic")
    var logic: String = ""

    @SerializedName("groups")
    var groups: ArrayList<ApiGroups> = arrayListOf()
}
