/*
 * Gson model for a favourite-station reply: the error envelope plus one location code.
 */
package com.daltetra.alsa.modules.stations.data.datasources.stations.net.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponseFavouriteStations: ErrorEnvelope() {


    @SerializedName("locationCode")
    var locationCode: String = ""
        private set

}
