/*
 * Builds wallet pass URIs for tickets and users by delegating each call to the passbook data
 * store. The store's Uri, which may be null, is returned unchanged.
 */
package app.wallet

import android.net.Uri
import app.callbacks.UriProvider
import app.data.providers.PassbookDataStore
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import com.daltetra.alsa.modules.login.domain.models.UserModel
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import java.io.IOException

class PassbookUriProvider(private val passbookDataStore: PassbookDataStore) : UriProvider {
    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class, IOException::class)
    override fun buildTicketUri(ticket: TicketModel): Uri? =
        passbookDataStore.buildTicketUri(ticket)

    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class, IOException::class)
    override fun buildUserUri(user: UserModel): Uri? =
        passbookDataStore.buildUserUri(user)
}
