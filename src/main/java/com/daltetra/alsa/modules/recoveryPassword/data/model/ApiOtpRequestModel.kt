/*
 * Gson-mapped body carrying a code, a message and two tokens, all nullable so that absent JSON
 * keys become null, plus whatever ErrorEnvelope adds.
 */
package com.daltetra.alsa.modules.recoveryPassword.data.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiOtpRequestModel(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("jwtToken") val jwtToken: String?
) : ErrorEnvelope()
