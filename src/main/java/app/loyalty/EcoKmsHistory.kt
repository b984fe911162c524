/*
 * Pairs a total element count with a list of eco-km history entries.
 */
package app.loyalty

class EcoKmsHistory (
    val totalElements: Int,
    val history: List<EcoKmsHistoryItem>

)
