/*
 * A plan benefit's enabled flag with an optional label and description.
 */
package app.loyalty

data class PlanBenefitDomainModel(
    val enabled: Boolean,
    val label: String?,
    val description: String?,
)
