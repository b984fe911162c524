/*
 * Gson model of a group: a logic string and its list of conditions, empty by default.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ApiGroups() {
    @SerializedName("logic")
    var logic: String = ""

    @SerializedName("conditions")
    var conditions: ArrayList<ApiConditions> = arrayListOf()
}
