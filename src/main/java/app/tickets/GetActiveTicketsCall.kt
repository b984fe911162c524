/*
 * Returns the locally held active tickets minus those carrying the cancelled mark, wrapped in a
 * Result.
 */
package app.tickets

import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import app.result.Result
import ticketdata.CancelInteractor
import usecase.UseCase
import jobevents.Header
import java.util.ArrayList

class GetActiveTicketsCall(
    private val ticketsRepository: CancelInteractor
) : UseCase<Result<ArrayList<TicketModel>>> {

    override fun call(): Result<ArrayList<TicketModel>> {
        return try {
            // A null list throws here, and that exception, like any other, becomes
            // Result(Header.create()).
            val tickets = ticketsRepository.activeTickets!!
            val activeTickets = tickets.filter {
                !it.isCancelledMark
            }

            Result(activeTickets as ArrayList<TicketModel>)
        } catch (exception: Exception) {
            Result(Header.create())
        }
    }
}
