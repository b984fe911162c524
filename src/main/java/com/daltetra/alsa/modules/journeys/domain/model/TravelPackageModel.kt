/*
 * Pairs an optional journey with an optional fare package and gives null-safe reads of legs,
 * passengers, transfers and total price. Each query falls back when its source is missing: zero
 * transfers, null legs or passengers, or a zero price.
 */
package com.daltetra.alsa.modules.journeys.domain.model

import com.daltetra.alsa.app.domain.models.PriceModel

abstract class TravelPackageModel(
    @JvmField val journey: JourneyModel?,
    val fare: FarePackageModel?
) {
    fun getJourneyTypeModel(): JourneyModel.JourneyTravelTypeModel? {
        return journey?.journeyTravelTypeModel
    }

    fun getLegs(): List<LegModel>? {
        return journey?.legs
    }

    fun hasLegs(): Boolean {
        return journey != null && journey.hasLegs()
    }

    fun hasPassengers(): Boolean {
        return hasFare() && fare?.packagePassengers != null && fare?.packagePassengers?.isNotEmpty() == true
    }

    /**
     * An empty passenger list also yields null, not an empty list.
     */
    fun getPassengers(): List<PackagePassengerModel?>? {
        return if (hasPassengers()) fare?.packagePassengers else null
    }

    fun getTransfers(): Int {
        return journey?.transfers ?: 0
    }

    private fun hasFare(): Boolean {
        return fare != null
    }

    fun getTotalPrice(): PriceModel {
        return if (hasFare()) PriceModel(fare?.totalPackagePrice) else PriceModel(0.00)
    }
}
