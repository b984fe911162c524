/*
 * Gson model for a ticket's real-time trip data, such as platform, bus registration, direction and
 * boarding status, carried with the shared error envelope.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * Every field is a nullable var, so a null JSON value never fails decoding. Values such as
 * isRealTime stay as raw strings, and the Kotlin names, classs included, match the JSON keys
 * exactly.
 */
data class ApiTicketRealTimeInfoResponse (

    @SerializedName("isRealTime")
    var isRealTime : String? = "",

    @SerializedName("thirdPartyBus")
    var thirdPartyBus : String? = "",

    @SerializedName("classs")
    var classs : String? = "",


    @SerializedName("platformRange")
    var platformRange : String? = "",

    @SerializedName("platform")
    var platform : String? = "",

    @SerializedName("busRegistration")
    var busRegistration : String? = "",

    @SerializedName("boardingStatus")
    var boardingStatus : BoardingStatus?,

    @SerializedName("travelerNumber")
    var travelerNumber : Long? = 0,

    @SerializedName("direction")
    var direction : String? = "",


    @SerializedName("punctualityData")
    var punctualityData : Long? = 0


) : ErrorEnvelope()
