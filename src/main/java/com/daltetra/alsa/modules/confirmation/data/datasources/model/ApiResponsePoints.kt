/*
 * Gson model for a points response, with the error fields from ErrorEnvelope; values stay as
 * nullable strings.
 */
package com.daltetra.alsa.modules.confirmation.data.datasources.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponsePoints : ErrorEnvelope() {

    /**
     * The private setters make these properties read-only to other code, while Gson fills the
     * backing fields by reflection.
     */
    @SerializedName("cashPoints")
    var cashPoints: String? = null
        private set

    @SerializedName("managementFee")
    var managementFee: String? = null
        private set

    @SerializedName("points")
    var points: String? = null
        private set
}
