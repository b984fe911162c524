/*
 * Country entry decoded by Gson. A missing code key leaves 0, and a missing name leaves null.
 */
package com.daltetra.alsa.modules.passes.data.datasources.api.models

import com.google.gson.annotations.SerializedName

class ApiResponseCountry {
    @SerializedName(value = "code")
    val code: Int = 0

    @SerializedName(value = "name")
    val name: String? = null
}
