/*
 * Wraps every journey summary from the tickets repository in a JourneySummariesResponse.
 * Connection failures print their stack trace and yield Footer.create(); validation failures yield
 * ItemGroup of their errors.
 */
package app.tickets

import com.daltetra.alsa.modules.tickets.domain.models.JourneySummariesResponse
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import ticketdata.CancelInteractor
import usecase.UseCase
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class GetAllJourneySummariesCall(
    private val ticketsRepository: CancelInteractor
) : UseCase<Result<JourneySummariesResponse>> {

    override fun call(): Result<JourneySummariesResponse> {
        return try {
            Result(JourneySummariesResponse(ticketsRepository.allJourneySummaries))
        } catch (exception: ConnectionException) {
            exception.printStackTrace()
            Result(Footer.create())
        } catch (exception: ValidationFailedException) {
            Result(ItemGroup.of(exception.errors))
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result(Header.create())
        }
    }
}
