package app.data.providers

import android.net.Uri
import com.daltetra.alsa.modules.login.domain.models.UserModel
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel

/**
 * Builds the wallet pass files of a ticket or of the user's card and gives their URI.
 */
interface PassbookDataStore {
    fun buildTicketUri(ticket: TicketModel): Uri?

    fun buildUserUri(user: UserModel): Uri?
}
