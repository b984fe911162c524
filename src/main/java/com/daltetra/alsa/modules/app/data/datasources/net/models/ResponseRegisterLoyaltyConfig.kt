/*
 * An active flag, a ResponseLabels pair of English and Spanish values and a property string;
 * active and labels default to null, property to "".
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseRegisterLoyaltyConfig {
    @SerializedName("active")
    var active: Boolean? = null
        private set

    @SerializedName("labels")
    var labels: ResponseLabels? = null
        private set

    @SerializedName("property")
    var property: String? = ""
        private set
}
