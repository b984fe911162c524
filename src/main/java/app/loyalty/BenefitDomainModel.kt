/*
 * Holds a benefit's identifier and icon, either of which may be null.
 */
package app.loyalty

data class BenefitDomainModel(
    val id: String?,
    val icon: String?,
)
