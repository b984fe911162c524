/*
 * Request body identifying a pass by personalId and locator. Both properties are private, so other
 * code can only supply them through the constructor.
 */
package com.daltetra.alsa.modules.passes.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiRequestCancelPass(
    @SerializedName(value = "personalId")
            private var personalId: String?,
    @SerializedName(value = "locator")
            private var locator: String?
) : ErrorEnvelope()
