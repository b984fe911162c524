package com.daltetra.alsa.modules.cancel.data.datasources.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * Respuesta con los datos de devolución de un billete.
 */
data class ApiResponseCancellationPassengerTicket(
    @field:SerializedName("departureDateTime") val departureDateTime: String? = null, // Fecha/Hora de salida
    @field:SerializedName("refundPaymentType") val refundPaymentType: String? = null, // Tipo de pago de la devolución
    @field:SerializedName("refundPoints") val refundPoints: String? = null, // Puntos para devolución
    @field:SerializedName("errorMessage") val errorMessage: String? = null // Mensaje de error
) : ErrorEnvelope()
