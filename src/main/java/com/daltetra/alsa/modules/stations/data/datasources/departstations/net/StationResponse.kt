/*
 * Gson model of a station: its code, name and indexable name, country and province, station type,
 * GPS coordinates as strings, and its list of stops. It extends ErrorEnvelope.
 */
package com.daltetra.alsa.modules.stations.data.datasources.departstations.net

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class StationResponse(
        @SerializedName("code")
        val code: Int?,
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("indexableName")
        val indexableName: String? = "",
        @SerializedName("country")
        val country: CountryResponse?,
        @SerializedName("province")
        val province: ProvinceResponse?,
        @SerializedName("typeStation")
        val typeStation: String? = "",
        @SerializedName("longitudeGPS")
        val longitudeGPS: String? = "",
        @SerializedName("latitudeGPS")
        val latitudeGPS: String? = "",
        @SerializedName("stops")
        val stops: List<StopResponse>?
) : ErrorEnvelope() {

    /**
     * Returns true only when stops is non-null and holds at least one element. A null list or an
     * empty list both give false.
     */
    fun hasStops(): Boolean {
        return stops != null && stops != null && stops.isNotEmpty()
    }
}
