/*
 * Gson target for a pass's appliedDiscounts object. It holds one short discount name, which stays
 * null when the key is absent.
 */
package com.daltetra.alsa.modules.passes.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponseDiscounts : ErrorEnvelope() {
    @SerializedName(value = "discountShortName")
    val discountShortName: String? = null
}
