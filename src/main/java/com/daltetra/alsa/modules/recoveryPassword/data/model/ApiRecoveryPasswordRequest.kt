/*
 * Gson-serialised body pairing a password with a token under the keys pass and token.
 */
package com.daltetra.alsa.modules.recoveryPassword.data.model

import com.google.gson.annotations.SerializedName

class ApiRecoveryPasswordRequest(
    @SerializedName("pass") private val pass: String,
    @SerializedName("token") private val token: String
)
