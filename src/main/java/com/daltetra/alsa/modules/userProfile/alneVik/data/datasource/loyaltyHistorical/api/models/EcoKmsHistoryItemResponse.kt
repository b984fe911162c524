/*
 * One ecokms history entry: date, ecokms, locator and passenger count arrive as strings, and the
 * journeys as a list; every field is nullable, defaulting to an empty string or list.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyHistorical.api.models

import com.google.gson.annotations.SerializedName

data class EcoKmsHistoryItemResponse(

    @SerializedName("date")
    var date: String? = "",

    @SerializedName("ecoKms")
    var ecoKms: String? = "",

    @SerializedName("listJourneys")
    var listJourneys: List<JourneyResponse>? = emptyList(),

    @SerializedName("locator")
    var locator: String? = "",

    @SerializedName("passengersNum")
    var passengersNum: String? = ""
)
