/*
 * Gson-mapped settings for the young discount: an optional enable flag plus promotion code, label,
 * modal title, input mask and registration strings, each defaulting to empty.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseYoungDiscountConfig {

    @SerializedName("enable")
    val enable: Boolean? = null

    @SerializedName("promotionCode")
    val promotionCode: String = ""

    @SerializedName("check_home_label")
    val checkHomeLabel: String = ""

    @SerializedName("title_modal")
    val titleModal: String = ""

    @SerializedName("input_mask")
    val inputMask: String = ""

    @SerializedName("register_label")
    val registerLabel: String = ""

    @SerializedName("register_url")
    val registerUrl: String = ""

}
