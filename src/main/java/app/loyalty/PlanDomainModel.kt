package app.loyalty

/**
 * A loyalty plan: its name in the device language and its benefits by key.
 */
data class PlanDomainModel(
    val name: String?,
    val benefits: Map<String, PlanBenefitDomainModel>
)
