/*
 * Builds pass URIs for a stored ticket list and returns the first one as a UriHolder. setTickets
 * must run before call. call turns each outcome into a Result: the URI, Header.create() when the
 * list produced no URI, ItemGroup.of with the errors of a ValidationFailedException,
 * Footer.create() on a ConnectionException, and Header.create() for any other exception.
 */
package app.booking.tasks

import android.net.Uri
import app.callbacks.UriCallback
import app.callbacks.UriProvider
import app.holders.UriHolder
import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class PassbookSaveCallable(private val passbookRepository: UriProvider, private val notificationRepository: UriCallback) : UseCase<Result<UriHolder>> {

    private var ticketModels: List<TicketModel>? = null

    private fun createPassbookUri(ticketModels: List<TicketModel>?): Uri? {
        // Each ticket's pass is built and handed to notificationRepository.onUri; the first one is
        // returned. A null or empty list gives null.
        var first: Uri? = null
        for (ticketModel in ticketModels ?: ArrayList<TicketModel>()) {
            // apply passes each URI to onUri and then yields that same URI, so reporting does not
            // change what is kept. If a later build throws, the URIs already passed to onUri stay
            // reported.
            val uri = passbookRepository
                    .buildTicketUri(ticketModel)
                    .apply(notificationRepository::onUri)
            if (first == null) first = uri
        }
        return first
    }

    fun setTickets(models: List<TicketModel>?) {
        ticketModels = models
    }

    override fun call(): Result<UriHolder> {
        return try {
            val uriModel: Uri? = createPassbookUri(ticketModels)
            if (uriModel != null) {
                Result(UriHolder(uriModel))
            } else {
                Result(Header.create())
            }
        } catch (error: ValidationFailedException) {
            Result(ItemGroup.of(error.errors))
        } catch (error: ConnectionException) {
            Result(Footer.create())
        } catch (error: Exception) {
            Result(Header.create())
        }
    }
}
