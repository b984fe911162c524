/*
 * Holds a Gson-parsed payload with a validity flag, two info texts, passenger identity fields and
 * a redeem-change flag, where only the two Boolean fields lack defaults.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models

import com.google.gson.annotations.SerializedName

data class DataModel(
    @SerializedName("valid")
    val valid: Boolean,

    @SerializedName("info")
    val info: String? = "",

    @SerializedName("descInfo")
    val descInfo: String? = "",

    @SerializedName("passengerFirstName")
    val passengerFirstName: String? = "",

    @SerializedName("passengerLastName")
    val passengerLastName: String? = "",

    @SerializedName("passengerPersonalIdType")
    val passengerPersonalIdType: String? = "",

    @SerializedName("passengerPersonalId")
    val passengerPersonalId: String? = "",

    @SerializedName("passengerType")
    val passengerType: String? = "",

    @SerializedName("isAbleToChangeRedeem")
    val isAbleToChangeRedeem: Boolean,

    @SerializedName("onlyNifNie")
    val onlyNifNie: String? = ""
)
