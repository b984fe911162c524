/*
 * Converts cancellation data between API models and domain models in both directions. map turns an
 * ApiResponseCancellationInfo into a CancellationInfo: it maps departure and return tickets
 * through a three-level chain of tickets, then passengers, then passenger tickets, and wraps four
 * amounts in PriceModel. toRequest builds the outgoing cancellation request from the chosen
 * TicketCancel items, and mapCancellations turns per-traveller results into CancellationResponse
 * objects. The class holds no state, so its methods can be called in any order.
 */
package app.cancel.mappers

import app.format.StringUtils
import cancellation.CancellationInfo
import cancellation.CancellationPassengerModel
import cancellation.CancellationPassengerTicketModel
import cancellation.CancellationResponse
import cancellation.CancellationTicketModel
import cancellation.TicketCancel
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.modules.cancel.data.datasources.model.ApiRequestCancellation
import com.daltetra.alsa.modules.cancel.data.datasources.model.ApiRequestCancellationTicket
import com.daltetra.alsa.modules.cancel.data.datasources.model.ApiResponseCancellation
import com.daltetra.alsa.modules.cancel.data.datasources.model.ApiResponseCancellationInfo
import com.daltetra.alsa.modules.cancel.data.datasources.model.ApiResponseCancellationPassenger
import com.daltetra.alsa.modules.cancel.data.datasources.model.ApiResponseCancellationPassengerTicket
import com.daltetra.alsa.modules.cancel.data.datasources.model.ApiResponseCancellationTicket
import mapper.Mapper

class CancellationMapper : Mapper<ApiResponseCancellationInfo?, CancellationInfo?> {
    /**
     * Called once per ticket by mapTickets. It keeps passenger order and builds each passenger's
     * ticket list through mapPassengerTickets. An empty input gives an empty list.
     */
    private fun mapPassengers(passengersDetail: ArrayList<ApiResponseCancellationPassenger>): ArrayList<CancellationPassengerModel> {
        val result = ArrayList<CancellationPassengerModel>()

        for (passenger in passengersDetail) {
            // Joins the fare name, passed through StringUtils.capitalizeFirst, to the fare
            // conditions with a period and a space, so the model gets one combined text instead of
            // two fields.
            val fareInfo =
                StringUtils.capitalizeFirst(passenger.fareName) + ". " + passenger.fareConditions

            result.add(
                CancellationPassengerModel(
                    passenger.name,
                    passenger.personalId,
                    passenger.sequential,
                    passenger.transactionId,
                    passenger.netPrice,
                    passenger.surchargePrice,
                    passenger.cancelledMark,
                    fareInfo,
                    passenger.amountNotRefunded,
                    mapPassengerTickets(passenger.tickets)
                )
            )
        }

        return result
    }

    /**
     * Copies four fields per ticket into the domain model, in input order, and changes none of the
     * values.
     */
    private fun mapPassengerTickets(passengerTickets: ArrayList<ApiResponseCancellationPassengerTicket>): ArrayList<CancellationPassengerTicketModel> {
        val result = ArrayList<CancellationPassengerTicketModel>()

        for (ticket in passengerTickets) {
            result.add(
                CancellationPassengerTicketModel(
                    ticket.departureDateTime,
                    ticket.refundPaymentType,
                    ticket.refundPoints,
                    ticket.errorMessage
                )
            )
        }

        return result
    }

    private fun mapTickets(tickets: ArrayList<ApiResponseCancellationTicket>?): ArrayList<CancellationTicketModel> {
        val result = ArrayList<CancellationTicketModel>()
        // A null list, as when map receives a null response, counts as empty, so the result is an
        // empty list rather than an error.
        val ticketList = tickets ?: ArrayList<ApiResponseCancellationTicket>()

        for (ticket in ticketList) {
            val departureDate = ticket.departureDate
            val departureTime = ticket.departureTime
            val origin = ticket.origin
            val destination = ticket.destination
            val direction = ticket.direction
            // Each ticket's passengers go through the nested mapping, so a ticket with two
            // passengers who each hold three tickets yields six passenger-ticket models.
            val passengers = mapPassengers(ticket.passengerDetails)

            result.add(
                CancellationTicketModel(
                    departureDate, departureTime, origin, destination, direction, passengers
                )
            )
        }

        return result
    }

    /**
     * Builds one request entry per TicketCancel, in input order; an empty list produces a request
     * with no entries.
     */
    fun toRequest(ticketsToCancel: ArrayList<TicketCancel>): ApiRequestCancellation {
        val result: MutableList<ApiRequestCancellationTicket> = ArrayList()

        for (i in ticketsToCancel.indices) {
            val item = ticketsToCancel[i]
            // The sequential number is sent in the pnr position of the request entry.
            val pnr = item.sequential
            val direction = item.direction
            val transactionId = item.transactionId

            result.add(ApiRequestCancellationTicket(pnr, direction, transactionId))
        }

        return ApiRequestCancellation(result)
    }

    fun mapCancellations(response: List<ApiResponseCancellation>?): ArrayList<CancellationResponse> {
        val result = ArrayList<CancellationResponse>()
        // Null input maps to an empty result list.
        val responseList = response ?: ArrayList<ApiResponseCancellation>()

        for (i in responseList.indices) {
            val item = responseList.get(i)
            val direction = item.direction
            val travellerName = item.travellerName
            // Only netPrice is wrapped in a PriceModel; direction, traveller name and error pass
            // through unchanged.
            val netPrice = PriceModel(item.netPrice)
            val error = item.error

            result.add(CancellationResponse(direction, travellerName, netPrice, error))
        }

        return result
    }

    /**
     * Returns a non-null CancellationInfo even for a null response: both ticket lists are then
     * empty and each PriceModel is built from null.
     */
    override fun map(apiResponse: ApiResponseCancellationInfo?): CancellationInfo {
        val departureTickets = mapTickets(apiResponse?.departureTickets)
        val returnTickets = mapTickets(apiResponse?.returnTickets)
        val netPrice = PriceModel(apiResponse?.netPrice)
        val surchargePrice = PriceModel(apiResponse?.surchargePrice)
        val refundPrice = PriceModel(apiResponse?.refundPrice)
        val amountNotRefunded = PriceModel(apiResponse?.amountNotRefunded)

        return CancellationInfo(
            departureTickets,
            returnTickets,
            netPrice,
            surchargePrice,
            refundPrice,
            amountNotRefunded
        )
    }
}
