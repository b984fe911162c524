/*
 * Gson fills one loyalty level from the API, with the level name and its minimum and maximum
 * ecokms kept as strings that default to empty, extending ErrorEnvelope.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyEcokmsLevels.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponseLoyaltyEcokmsLevels : ErrorEnvelope() {

    @SerializedName("jalravikLevel")
    var jalravikLevel: String = ""

    @SerializedName("maxEcokms")
    var maxEcokms: String = ""

    @SerializedName("minEcokms")
    var minEcokms: String = ""
}
