/*
 * An enabled flag, a list of BenefitItem entries and PlanItem entries keyed by string; with no
 * defaults, an absent key leaves its field null.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

data class ResponseLoyaltyBenefitsConfig(
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("benefits_catalog") val benefitsCatalog: List<BenefitItem>?,
    @SerializedName("plans") val plans: Map<String, PlanItem>?
)
