/*
 * Benefits configuration: an enabled flag, an optional catalog, and optional plans keyed by
 * string.
 */
package app.loyalty

data class LoyaltyBenefitsConfigModel(
    val enabled: Boolean,
    val benefitsCatalog: List<BenefitDomainModel>?,
    val plans: Map<String, PlanDomainModel>?,
)
