/*
 * Gson-mapped voucher color settings: an optional enable flag, a default color string and an
 * optional per-voucher list.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseVoucherColorConfig {

    @SerializedName("enable")
    val enable: Boolean? = null

    @SerializedName("defaultColor")
    val defaultColor: String = ""

    @SerializedName("vouchers")
    val vouchers: List<ResponseVouchers>? = null

}
