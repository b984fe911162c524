/*
 * Lead passenger nested in each pass, with document type, family name, name and personal id as
 * nullable strings. Any key missing from the JSON leaves its property null.
 */
package com.daltetra.alsa.modules.passes.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponseLeadPassenger : ErrorEnvelope() {
    @SerializedName(value = "documentType")
    val documentType: String? = null

    @SerializedName(value = "familyName")
    val familyName: String? = null

    @SerializedName(value = "name")
    val name: String? = null

    @SerializedName(value = "personalId")
    val personalId: String? = null
}
