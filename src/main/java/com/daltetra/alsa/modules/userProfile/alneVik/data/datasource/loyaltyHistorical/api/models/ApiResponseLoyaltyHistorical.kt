/*
 * Gson fills the ecokms history response with a total count and a list of history entries,
 * extending ErrorEnvelope; a JSON null still yields null despite the defaults.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyHistorical.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiResponseLoyaltyHistorical(

    @SerializedName("totalElements")
    var totalElements: Int? = 0,

    @SerializedName("ecoKmsHistoryCollection")
    var ecoKmsHistoryCollection: List<EcoKmsHistoryItemResponse>? = emptyList(),

    ) : ErrorEnvelope()
