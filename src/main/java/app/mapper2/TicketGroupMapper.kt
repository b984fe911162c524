/*
 * Collapses a flat TicketModel list into one TravelerForm per locator, in the order each locator
 * first appears. Shared fields come from the group's first ticket, and leg fields come from the
 * first sequence group of outbound tickets and of non-outbound tickets.
 */
package app.mapper2

import mapper.Mapper
import app.ticket.model.TravelerForm
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel

internal class TicketGroupMapper : Mapper<ArrayList<TicketModel>, ArrayList<TravelerForm>> {

    override fun map(ticketsList: ArrayList<TicketModel>): ArrayList<TravelerForm> {
        val ticketItems = ArrayList<TravelerForm>()
        var ticketItem: TravelerForm
        for (model in ticketsList.groupBy { it.locator }.values) {
            // groupBy never yields an empty list, so model[0] always exists; passenger data and
            // cancellation are read from that first ticket only.
            ticketItem = TravelerForm(
                model[0].locator,
                model[0].passengerName,
                model[0].passengerDni
            )
            ticketItem.setDocumentExpiry(model[0].points)
            ticketItem.setPostalCode(model[0].promotionCode)
            ticketItem.setValid(!model[0].isCancelledMark)
            model.groupBy { it.isOutbound }.let {
                // Tickets of one leg are split by sequential; the first group is the first
                // sequential value met in input order, not the lowest.
                val firstSequenceTickets = it[true]?.groupBy { it.sequential }
                firstSequenceTickets?.values
                    ?.firstOrNull()
                    ?.let { listModels ->
                        ticketItem.setFirstName(listModels.first().originName)
                        ticketItem.setLastName("${listModels.first().originCode}")
                        ticketItem.setEmail(listModels.last().destinationName)
                        ticketItem.setMobile("${listModels.last().destinationCode}")
                        ticketItem.setDocument(listModels.first().departureDate)
                        ticketItem.setNationality(listModels.first().departureTime)
                    }
                // Age is the outbound sequence-group count minus one: sequentials 1 and 2 give 1,
                // and no outbound tickets give 0.
                ticketItem.setAge((firstSequenceTickets?.values?.size ?: 1) - 1)
                val secondSequenceTickets = it[false]?.groupBy { it.sequential }
                secondSequenceTickets?.values
                    ?.firstOrNull()
                    ?.let { listModels ->
                        ticketItem.setTitle(listModels.first().departureDate)
                        ticketItem.setSecondSurname(listModels.first().departureTime)
                    }
            }
            ticketItems.add(ticketItem)
        }
        return ticketItems
    }
}
