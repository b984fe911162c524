/*
 * Passes arrive under the JSON key voucherList. The list stays null, not empty, when that key is
 * absent.
 */
package com.daltetra.alsa.modules.passes.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponseGetFrequentTravellerPasses : ErrorEnvelope() {
    @SerializedName(value = "voucherList")
    val passes: List<ApiResponsePass>? = null
}
