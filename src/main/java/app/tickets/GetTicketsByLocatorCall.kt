/*
 * Looks up the tickets for the locator given to setLocator and wraps them in a Result; any
 * exception yields Header.create().
 */
package app.tickets

import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import app.result.Result
import ticketdata.CancelInteractor
import usecase.UseCase
import jobevents.Header
import java.util.ArrayList

class GetTicketsByLocatorCall(
    private val ticketsRepository: CancelInteractor
) : UseCase<Result<ArrayList<TicketModel>>> {

    /**
     * An unset locator throws inside the try and so also ends in Header.create().
     */
    private lateinit var locator: String

    fun setLocator(locator: String) {
        this.locator = locator
    }

    override fun call(): Result<ArrayList<TicketModel>> {
        return try {
            Result(ticketsRepository.getTicketsByLocator(locator))
        } catch (exception: Exception) {
            Result(Header.create())
        }
    }
}
