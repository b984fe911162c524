/*
 * A level name with its eco-km bounds, all held as nullable strings.
 */
package app.loyalty

data class LoyaltyEcokmsLevelsModel(
    val jalravikLevel: String?,
    val maxEcokms: String?,
    val minEcokms: String?
)
