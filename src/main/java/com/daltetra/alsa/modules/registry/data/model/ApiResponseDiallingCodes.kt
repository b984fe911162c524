/*
 * Gson-mapped response entry that links a country code and description to its dialling code, on
 * top of ErrorEnvelope.
 */
package com.daltetra.alsa.modules.registry.data.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponseDiallingCodes(
    @SerializedName("countryCode") val countryCode : String,
    @SerializedName("description") val description: String,
    @SerializedName("diallingCode") val diallingCode: String) : ErrorEnvelope()
