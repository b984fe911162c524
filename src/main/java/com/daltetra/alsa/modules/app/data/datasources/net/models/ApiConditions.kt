/*
 * Gson model of one condition: field and operator strings plus a nullable integer value that keeps
 * 0 when its key is absent.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ApiConditions() {
    @SerializedName("field")
    var field: String = ""

    @SerializedName("operator")
    var operator: String = ""

    @SerializedName("value")
    var value: Int? = 0
}
