/*
 * Fetches the journey summaries for the request given to setRequest and wraps them in a Result;
 * any exception prints its trace and yields Header.create().
 */
package app.tickets

import com.daltetra.alsa.modules.tickets.domain.models.JourneySummariesResponse
import com.daltetra.alsa.modules.tickets.domain.models.TicketsFromUserRequest
import app.result.Result
import ticketdata.CancelInteractor
import usecase.UseCase
import jobevents.Header

class GetJourneySummariesByUserCall(
    private val ticketsRepository: CancelInteractor
) : UseCase<Result<JourneySummariesResponse>> {

    /**
     * Being lateinit, calling call before setRequest throws UninitializedPropertyAccessException,
     * which the catch turns into Header.create().
     */
    private lateinit var ticketsFromUserRequest: TicketsFromUserRequest

    fun setRequest(ticketsFromUserRequest: TicketsFromUserRequest) {
        this.ticketsFromUserRequest = ticketsFromUserRequest
    }

    override fun call(): Result<JourneySummariesResponse> {
        return try {
            Result(ticketsRepository.getJourneySummariesByUser(ticketsFromUserRequest))
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result(Header.create())
        }
    }
}
