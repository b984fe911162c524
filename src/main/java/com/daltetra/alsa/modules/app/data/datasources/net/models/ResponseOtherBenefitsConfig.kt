/*
 * Switch under the JSON key "enable" plus a list of ResponsePartners; both stay null when their
 * keys are absent, so readers must handle null.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseOtherBenefitsConfig {
    @SerializedName("enable")
    var enable: Boolean? = null
        private set

    @SerializedName("partners")
    var partners: ArrayList<ResponsePartners>? = null
        private set
}
