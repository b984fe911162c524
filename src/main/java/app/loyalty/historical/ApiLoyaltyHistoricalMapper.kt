/*
 * Turns one API history response into an EcoKmsHistory, converting each history entry and each
 * journey inside it into domain items.
 */
package app.loyalty.historical

import app.loyalty.EcoKmsHistory
import app.loyalty.EcoKmsHistoryItem
import app.loyalty.Journey
import com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyHistorical.api.models.ApiResponseLoyaltyHistorical
import mapper.Mapper

/**
 * Maps the eco-kms history page; missing counts are 0 and missing lists are empty.
 */
class ApiLoyaltyHistoricalMapper : Mapper<ApiResponseLoyaltyHistorical, EcoKmsHistory> {
    /**
     * Only totalElements and the two lists get defaults; date, ecoKms, locator and passengersNum
     * pass through as received. Example: a response with null totalElements and a null collection
     * maps to EcoKmsHistory(0, empty list).
     */
    override fun map(from: ApiResponseLoyaltyHistorical): EcoKmsHistory =
        EcoKmsHistory(
            totalElements = from.totalElements ?: 0,
            history = from.ecoKmsHistoryCollection.orEmpty().map { item ->
                EcoKmsHistoryItem(
                    date = item.date,
                    ecoKms = item.ecoKms,
                    journeys = item.listJourneys.orEmpty().map { Journey(it.destinationName, it.originName) },
                    locator = item.locator,
                    passengersNum = item.passengersNum
                )
            }
        )
}
