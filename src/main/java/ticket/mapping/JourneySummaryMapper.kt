/*
 * Flattens a user ticket response into one journey summary. It reads origin, destination and times
 * from the outbound ticket, return details from the return ticket, and passenger data from the top
 * level. Any value read through an absent ticket ends up null.
 */
package ticket.mapping

import mapper.Mapper
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseUserTickets
import com.daltetra.alsa.modules.tickets.domain.models.JourneySummaryModel

class JourneySummaryMapper : Mapper<ApiResponseUserTickets, JourneySummaryModel> {
    override fun map(model: ApiResponseUserTickets): JourneySummaryModel {
        // The summary id joins the locator and the traveller's personal id. For example, "ABC" and
        // "123" give "ABC123".
        return JourneySummaryModel(model.locator + model.travellerPersonalId).apply {
            locator = model.locator
            nameOrigin = model.outboundTicket?.originName
            originCode = model.outboundTicket?.originCode
            nameDestiny = model.outboundTicket?.destinationName
            destinationCode = model.outboundTicket?.destinationCode
            departureDate = model.outboundTicket?.departureDate
            departureTime = model.outboundTicket?.departureTime
            arrivalDate = model.outboundTicket?.arrivalDate
            arrivalTime = model.outboundTicket?.arrivalTime
            returnNameOrigin = model.returnTicket?.originName
            returnCodeOrigin = model.returnTicket?.originCode
            returnNameDestiny = model.returnTicket?.destinationName
            returnCodeDestiny = model.returnTicket?.destinationCode
            returnDate = model.returnTicket?.departureDate
            returnTime = model.returnTicket?.departureTime
            returnArrivalDate = model.returnTicket?.arrivalDate
            returnArrivalTime = model.returnTicket?.arrivalTime
            passengerName = model.travellerName
            passengerId = model.travellerPersonalId
            // The named traveller is counted in the total, so a total of 3 gives 2 additional
            // passengers.
            numAdditionalPassengers = model.travellersAmount - 1
            isCanceled = model.fullCancelled
            // The open validity date is taken only from the return ticket.
            openValidDate = model.returnTicket?.openValidDate
            promotionalCode = model.outboundTicket?.promotionalCode
            // When the outbound code is null or empty, the return ticket's code replaces it, and
            // that code may itself be null.
            if (model.outboundTicket?.promotionalCode.orEmpty().isEmpty()) {
                promotionalCode = model.returnTicket?.promotionalCode
            }
            // A missing point total is passed on as "0".
            setTotalPoints((model.totalPoints ?: 0).toString())
        }
    }
}
