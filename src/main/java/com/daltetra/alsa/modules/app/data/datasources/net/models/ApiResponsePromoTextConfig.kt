/*
 * Response envelope for the promo text property: its name and an optional ResponsePromoTextConfig,
 * plus the fields inherited from ErrorEnvelope.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponsePromoTextConfig: ErrorEnvelope() {

    @SerializedName("property")
    var property: String = ""

    @SerializedName("config")
    var config: ResponsePromoTextConfig? = null
}
