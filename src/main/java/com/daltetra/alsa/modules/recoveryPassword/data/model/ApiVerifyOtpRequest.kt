/*
 * Gson-serialised body with action, secureCode and token. The private vals are still written,
 * because Gson reads fields through reflection.
 */
package com.daltetra.alsa.modules.recoveryPassword.data.model

import com.google.gson.annotations.SerializedName

class ApiVerifyOtpRequest(
    @SerializedName("action") private val action: String,
    @SerializedName("secureCode") private val secureCode: String,
    @SerializedName("token") private val token: String
)
