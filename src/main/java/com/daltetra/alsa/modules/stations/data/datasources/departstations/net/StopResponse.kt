/*
 * Gson model of one stop in a station's stop list: code, name, country, province, station type and
 * parentIndexableName. Every field is nullable.
 */
package com.daltetra.alsa.modules.stations.data.datasources.departstations.net

import com.google.gson.annotations.SerializedName

data class StopResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("country")
    val country: CountryResponse? = null,
    @SerializedName("province")
    val province: ProvinceResponse? = null,
    @SerializedName("typeStation")
    val typeStation: String? = null,
    @SerializedName("parentIndexableName")
    val parentIndexableName: String? = ""
)
