/*
 * Wraps a possibly null passenger list so callers get a non-null list and a count.
 */
package com.daltetra.alsa.modules.passengers.domain.models

import com.daltetra.alsa.app.domain.models.AggregateModel

class FrecuencyPassengerAggregate(@JvmField val passengerModels: List<PassengerModel>?) : AggregateModel() {
    /**
     * Returns a new empty ArrayList on every read while the list is null.
     */
    val passengers: List<PassengerModel>
        get() = passengerModels ?: ArrayList()

    val totalPassengers: Int
        get() {
            // Null and empty both give 0. The repeated null check lets the compiler treat the list
            // as non-null.
            return if (hasPassengers() && passengerModels != null) {
                passengerModels.size
            } else 0
        }

    fun hasPassengers(): Boolean {
        return !(passengerModels == null || passengerModels.isEmpty())
    }
}
