/*
 * Fetches tickets for a locator and passenger ID through CancelInteractor and passes a non-empty
 * list to saveTickets. setRequest must run before call. Every exception, including one from unset
 * fields, becomes a Result holding Header.create().
 */
package app.booking.tasks

import ticketdata.CancelInteractor
import usecase.UseCase
import app.result.Result
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import com.daltetra.alsa.modules.tickets.domain.models.TicketsRequest
import jobevents.Header

class SyncTicketsCallable(private val ticketsRepository: CancelInteractor) : UseCase<Result<Void>> {

    private lateinit var locator: String
    private lateinit var passengerId: String

    private fun syncTickets() {
        val request = TicketsRequest(locator, passengerId)
        var getTicketsModel = ticketsRepository.getTickets(request)
        if (!getTicketsModel.ticketList.isEmpty()) {
            // The cast throws ClassCastException unless the list is an ArrayList at runtime, and
            // call catches that like any other failure.
            ticketsRepository.saveTickets(getTicketsModel.ticketList as ArrayList<TicketModel>)
        }

    }

    fun setRequest(locator: String, passengerId: String) {
        this.locator = locator
        this.passengerId = passengerId
    }

    override fun call(): Result<Void> {
        return try {
            syncTickets()
            Result()
        } catch (e: Exception) {
            Result(Header.create())
        }

    }
}
