/*
 * Contract for building a Uri from either a UserModel or a TicketModel. Both methods may return
 * null, and @Throws lists the same four exceptions, including IOException, for Java callers.
 */
package app.callbacks

import android.net.Uri
import com.daltetra.alsa.modules.login.domain.models.UserModel
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import app.exceptions.ApiException
import app.net.exception.ConnectionException
import app.exceptions.ServerException
import java.io.IOException

interface UriProvider {
    @Throws(ConnectionException::class, ApiException::class, ServerException::class, IOException::class)
    fun buildUserUri(user: UserModel): Uri?

    @Throws(ConnectionException::class, ApiException::class, ServerException::class, IOException::class)
    fun buildTicketUri(ticket: TicketModel): Uri?
}
