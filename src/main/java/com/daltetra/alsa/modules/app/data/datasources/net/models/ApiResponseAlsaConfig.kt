/*
 * Response envelope pairing a property name with a plain string value, plus the fields inherited
 * from ErrorEnvelope.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponseAlsaConfig : ErrorEnvelope() {

    @SerializedName("property")
    var property: String = ""

    @SerializedName("value")
    var value: String = ""
}
