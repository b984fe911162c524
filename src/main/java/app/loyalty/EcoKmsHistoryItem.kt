/*
 * A single history entry: date, eco-km value, locator, passenger count and its journeys.
 */
package app.loyalty

data class EcoKmsHistoryItem(
    val date: String?,
    val ecoKms: String?,
    val journeys: List<Journey>,
    val locator: String?,
    val passengersNum: String?
)
