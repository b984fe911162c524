package com.daltetra.alsa.modules.cancel.data.datasources.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * Data class para la información de ticket en la respuesta de la api.
 */
data class ApiResponseCancellationTicket(
    @field:SerializedName("departureDate") val departureDate: String,
    @field:SerializedName("departureTime") val departureTime: String,
    @field:SerializedName("origin") val origin: String,
    @field:SerializedName("destination") val destination: String,
    @field:SerializedName("direction") val direction: String,

    @field:SerializedName("passengerDetails")
    val passengerDetails: ArrayList<ApiResponseCancellationPassenger> = arrayListOf()
) : ErrorEnvelope()
