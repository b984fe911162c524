/*
 * An enable switch plus three title strings read from green_module_title and its _es and _en
 * variants.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseSubsetVoucherConfig{
    @SerializedName("enable")
    var enable: Boolean?=null
        private set

    /**
     * Property names match the JSON keys exactly; each title stays "" when its key is absent.
     */
    @SerializedName("green_module_title")
    var green_module_title: String?=""
        private set

    @SerializedName("green_module_title_es")
    var green_module_title_es: String?=""
        private set

    @SerializedName("green_module_title_en")
    var green_module_title_en: String?=""
        private set
}
