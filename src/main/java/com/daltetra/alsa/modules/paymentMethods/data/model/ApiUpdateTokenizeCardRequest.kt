/*
 * Gson request body for changing a tokenized card, sending action, sequence, token and provider
 * strings under same-named keys.
 */
package com.daltetra.alsa.modules.paymentMethods.data.model

import com.google.gson.annotations.SerializedName

class ApiUpdateTokenizeCardRequest(
    @SerializedName("action")
    private var action: String,
    @SerializedName("sequence")
    private var sequence: String,
    @SerializedName("token")
    private var token: String,
    @SerializedName("provider")
    private var provider: String)
