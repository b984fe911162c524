/*
 * Builds a BookingItem for either the outbound or the return leg of one JourneySummaryModel; both
 * legs share locator and passengerId, and only the station, date and time fields differ.
 */
package app.mapper2

import com.daltetra.alsa.modules.tickets.domain.models.JourneySummaryModel
import journey.BookingItem

internal class BookingItemMapper {

    fun toOutboundSummary(model: JourneySummaryModel): BookingItem {
        return BookingItem(
            model.locator,
            model.passengerId,
            model.nameOrigin,
            model.originCode,
            model.nameDestiny,
            model.destinationCode,
            model.departureDate,
            model.departureTime,
            model.arrivalTime
        )
    }

    /**
     * Uses the same positional layout as toOutboundSummary but reads the return* fields, so the
     * argument order must stay in step with it.
     */
    fun toReturnSummary(model: JourneySummaryModel): BookingItem {
        return BookingItem(
            model.locator,
            model.passengerId,
            model.returnNameOrigin,
            model.returnCodeOrigin,
            model.returnNameDestiny,
            model.returnCodeDestiny,
            model.returnDate,
            model.returnTime,
            model.returnArrivalTime
        )
    }

}
