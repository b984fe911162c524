/*
 * Gson model for one journey leg of a user's ticket. ApiResponseUserTickets holds it as the
 * outbound and return legs, and either leg may be absent.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * Dates and times come as separate raw strings and are not parsed here. Only openValidDate and
 * promotionalCode are declared nullable, and the class also inherits the error envelope.
 */
data class Ticket (

    @SerializedName("arrivalDate")
    val arrivalDate:String,

    @SerializedName("arrivalTime")
    val arrivalTime:String,

    @SerializedName("cancelledMark")
    val cancelledMark:String,

    @SerializedName("departureDate")
    val departureDate:String,

    @SerializedName("departureTime")
    val departureTime:String,

    @SerializedName("originCode")
    val originCode:String,

    @SerializedName("originName")
    val originName:String,

    @SerializedName("destinationCode")
    val destinationCode:String,

    @SerializedName("destinationName")
    val destinationName:String,

    @SerializedName("sellingDate")
    val sellingDate:String,

    @SerializedName("openValidDate")
    val openValidDate:String?,

    @SerializedName("promotionalCode")
    val promotionalCode:String?,

    ) : ErrorEnvelope()
