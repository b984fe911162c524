/*
 * Holds a journey's origin and destination names as nullable strings that default to empty.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyHistorical.api.models

import com.google.gson.annotations.SerializedName

data class JourneyResponse(

    @SerializedName("destinationName")
    var destinationName: String? = "",

    @SerializedName("originName")
    var originName: String? = ""
)
