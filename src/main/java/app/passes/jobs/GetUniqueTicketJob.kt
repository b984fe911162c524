/*
 * Requests a unique ticket for a stored request model and wraps the returned passenger record in a
 * Result. setRequestUniqueTicketModel must run before call().
 */
package app.passes.jobs

import app.booking.model.PassengerRecordData
import app.journeys.repository.JourneyRepository
import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import com.daltetra.alsa.modules.booking.domain.model.RequestUniqueTicketModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

internal class GetUniqueTicketJob(private val repository: JourneyRepository) : UseCase<Result<PassengerRecordData>> {
    /**
     * If call() runs first, reading this lateinit field throws
     * UninitializedPropertyAccessException inside the try. The catch-all then turns it into a
     * Header.create() result.
     */
    private lateinit var requestUniqueTicketModel: RequestUniqueTicketModel

    fun setRequestUniqueTicketModel(requestUniqueTicketModel: RequestUniqueTicketModel) {
        this.requestUniqueTicketModel = requestUniqueTicketModel
    }

    override fun call(): Result<PassengerRecordData> {
        return try {
            Result(
                repository.requestUniqueTicket(
                    requestUniqueTicketModel
                )
            )
        } catch (v: ValidationFailedException) {
            Result(ItemGroup.of(v.errors))
        } catch (a: ConnectionException) {
            // Connection failures get Footer, distinct from the generic Header fallback below.
            Result(Footer.create())
        } catch (e: Exception) {
            Result(Header.create())
        }

    }

}
