/*
 * Maps a domain ticket to a TicketItem.
 */
package tickets.mapping

import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import app.tickets.TicketItem

class TicketModelMapper{

    fun map(ticketModel: TicketModel?): TicketItem? {

        // Arguments are positional, so their order must match TicketItem's constructor. A null
        // input still yields an item with every field null.
        return TicketItem(
            ticketModel?.direction ,
            ticketModel?.locator ,
            ticketModel?.sequential ,
            ticketModel?.passengerDni ,
            ticketModel?.tickerNumber
        )

    }

}
