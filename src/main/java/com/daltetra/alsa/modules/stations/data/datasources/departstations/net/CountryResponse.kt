/*
 * Gson model of a country, read from the JSON fields "code" and "name"; both fields are nullable.
 */
package com.daltetra.alsa.modules.stations.data.datasources.departstations.net

import com.google.gson.annotations.SerializedName

data class CountryResponse(
        @SerializedName("code")
        val code: Int?,
        @SerializedName("name")
        val name: String? = ""
)
