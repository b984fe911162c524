/*
 * Gson request body holding one payment type, sent as "paymentType".
 */
package com.daltetra.alsa.modules.paymentMethods.data.model

import com.google.gson.annotations.SerializedName

class ApiAddAlternativeMethodRequest(
    @SerializedName("paymentType")
    private var paymentType: String)
