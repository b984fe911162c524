/*
 * A benefit ready for display, with a non-null id, icon and title.
 */
package app.loyalty

data class LoyaltyBenefitUiModel(
    val id: String,
    val icon: String,
    val title: String,
    val description: String?,
    val enabled: Boolean,
)
