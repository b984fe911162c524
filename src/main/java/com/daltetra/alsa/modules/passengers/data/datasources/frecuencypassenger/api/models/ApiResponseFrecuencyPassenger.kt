/*
 * Gson target for a passenger record in a JSON response, with the ErrorEnvelope fields as well.
 * Each property starts as an empty string, so a key missing from the JSON leaves "" rather than
 * null. The private email and leadCompanion have no accessors, so only Gson reflection reaches
 * them.
 */
package com.daltetra.alsa.modules.passengers.data.datasources.frecuencypassenger.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponseFrecuencyPassenger : ErrorEnvelope() {
    @SerializedName(value = "documentType")
    val documentType: String = ""

    @SerializedName(value = "firstName")
    val firstName: String = ""

    /** The second surname, which the mapper joins to the first. */
    @SerializedName(value = "firstName2")
    val firstName2: String = ""

    @SerializedName(value = "name")
    val name: String = ""

    @SerializedName(value = "taxNumber")
    val taxNumber: String = ""

    @SerializedName(value = "email")
    private val email: String = ""

    @SerializedName(value = "leadCompanion")
    private val leadCompanion: String = ""
}
