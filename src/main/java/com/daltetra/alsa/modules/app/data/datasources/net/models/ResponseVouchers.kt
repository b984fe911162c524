package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

/**
 * One voucher type and the color it is drawn with. Missing keys stay null.
 */
class ResponseVouchers {
    @SerializedName("type")
    val type: String? = null

    @SerializedName("color")
    val color: String? = null
}
