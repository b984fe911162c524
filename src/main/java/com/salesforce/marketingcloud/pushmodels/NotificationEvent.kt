package com.salesforce.marketingcloud.pushmodels

import org.json.JSONException
import org.json.JSONObject

/**
 * @property source A bitwise Int representing the source of a notification event.
 * @property destinations A bitwise Int representing the destinations for a notification event.
 * @property buId Uniquely identifies the business unit of the push message.
 * @property notificationMessage Core component - Present in the description of the push message.
 */
internal open class NotificationEvent(
    open val source: Int,
    open val destinations: Int,
    open val buId: String,
    open val notificationMessage: NotificationMessage,
) : PushEvent() {

    /**
     * Converts the bitwise [destinations] into a set of individual destinations.
     * Each destination is represented by a constant defined in [NotificationEvent].
     */
    val destinationSet: Set<Int>
        get() = getBitwiseValues(destinations)


    /**
     * Converts the bitwise [source] into a set of individual sources.
     * Each source is represented by a constant defined in [NotificationEvent].
     */
    val sourceSet: Set<Int>
        get() = getBitwiseValues(source)

    /**
     * Checks if a specific destination is present in the [destinations] bitwise value.
     * @param destinationType The destination constant to check for.
     * @return True if the destination is present, false otherwise.
     */
    fun hasDestination(destinationType: Int): Boolean {
        // Any overlapping bit matches, so a combined mask returns true if at least one of its
        // flags is set.
        return (destinations and destinationType) != 0
    }

    /**
     * Checks if a specific source is present in the [source] bitwise value.
     * @param sourceType The source constant to check for.
     * @return True if the source is present, false otherwise.
     */
    fun hasSource(sourceType: Int): Boolean {
        return (source and sourceType) != 0
    }

    companion object {
        /**
         * UNKNOWN is zero, so it never appears in a flag set, and hasSource(UNKNOWN) or
         * hasDestination(UNKNOWN) is always false.
         */
        const val UNKNOWN: Int = 0
        const val ENGAGEMENT: Int = 1
        const val MOBILE_APP_MESSAGING: Int = 2

        /**
         * Extracts individual bitwise values from a combined integer.
         * @param combined The combined integer representing multiple bitwise flags.
         * @return A set of individual bitwise flags.
         */
        private fun getBitwiseValues(combined: Int): Set<Int> {
            val values = mutableSetOf<Int>()
            var remaining = combined
            var bitPosition = 0

            // ushr, not shr, so a negative value still reaches zero and bit 31 yields
            // Int.MIN_VALUE. Example: 5 gives {1, 4}, 3 gives {ENGAGEMENT, MOBILE_APP_MESSAGING},
            // and 0 gives an empty set.
            while (remaining != 0) {
                if ((remaining and 1) != 0) {
                    values.add(1 shl bitPosition)
                }
                remaining = remaining ushr 1
                bitPosition++
            }

            return values
        }

        /**
         * Creates a [NotificationEvent] from sets of source and destination values.
         * @param sources A set of integers representing the sources.
         * @param destinations A set of integers representing the destinations.
         * @param buId The business unit ID of the push message.
         * @param notificationMessage The notification message of the push message.
         * @return A new [NotificationEvent] object.
         */
        fun create(
            sources: Set<Int>,
            destinations: Set<Int>,
            buId: String,
            notificationMessage: NotificationMessage,
        ): NotificationEvent {
            // OR-combining collapses duplicates and overlapping values, and an empty set gives 0.
            // Example: {1, 2, 2} gives 3.
            val combinedSource = sources.fold(0) { acc, value -> acc or value }
            val combinedDestinations = destinations.fold(0) { acc, value -> acc or value }
            return NotificationEvent(
                source = combinedSource,
                destinations = combinedDestinations,
                buId = buId,
                notificationMessage = notificationMessage,
            )
        }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject = JSONObject().apply {
        put("source", source)
        put("destinations", destinations)
        put("buId", buId)
        put("notificationMessage", notificationMessage.toJson())
    }
}
