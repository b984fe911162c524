/*
 * Resource ids for a plan's background colour, title colour and icon.
 */
package app.loyalty

data class LoyaltyPlanStyle(
    val backgroundColorRes: Int,
    val titleColorRes: Int,
    val iconRes: Int,
)
