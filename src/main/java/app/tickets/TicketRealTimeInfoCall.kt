/*
 * Fetches real-time information for the locator given to setLocator and wraps the list in a
 * Result. Connection failures yield Footer.create(), validation failures ItemGroup of their
 * errors, and any other exception Header.create().
 */
package app.tickets

import com.daltetra.alsa.modules.tickets.domain.models.TicketRealTimeInfoModel
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import ticketdata.CancelInteractor
import usecase.UseCase
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import java.util.ArrayList

class TicketRealTimeInfoCall(
    private val repository: CancelInteractor
) : UseCase<Result<ArrayList<TicketRealTimeInfoModel>>> {

    /**
     * Nullable and null by default, so call passes null to the repository if setLocator was never
     * used.
     */
    private var locator: String? = null

    fun setLocator(locator: String?) {
        this.locator = locator
    }

    override fun call(): Result<ArrayList<TicketRealTimeInfoModel>> {
        return try {
            Result(repository.getRealTimeInfo(locator))
        } catch (exception: ConnectionException) {
            Result(Footer.create())
        } catch (exception: ValidationFailedException) {
            Result(ItemGroup.of(exception.errors))
        } catch (exception: Exception) {
            Result(Header.create())
        }
    }
}
