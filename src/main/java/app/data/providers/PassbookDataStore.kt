package app.data.providers

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.apierror.ApiErrorMapper
import cache.PassbookCache
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.app.data.api.MiscApi
import com.daltetra.alsa.modules.login.domain.models.UserModel
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import notifications.TicketParamsBuilder

/**
 * Builds the wallet pass files of a ticket or of the user's card and gives their content URI (the
 * manifest's FileProvider), which a wallet app can open.
 */
class PassbookDataStore(
    apiErrorMapper: ApiErrorMapper,
    private val api: MiscApi,
    private val cache: PassbookCache,
    private val paramsBuilder: TicketParamsBuilder,
    private val context: Context
) : BaseNetService(apiErrorMapper) {

    /** Downloads the pass of one ticket and keeps it as a file. */
    fun buildTicketUri(ticket: TicketModel): Uri? {
        val pass = executeForStream(api.getTicketPass(paramsBuilder.toTicketParams(ticket).filterValues { it != null })) ?: return null
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider",
            cache.save(context.cacheDir, "ticket_" + ticket.locator + "_" + ticket.tickerNumber + ".pkpass", pass))
    }

    /** Downloads the member card pass of the user and keeps it as a file. */
    fun buildUserUri(user: UserModel): Uri? {
        val pass = executeForStream(api.getMemberPass(paramsBuilder.toUserParams(user))) ?: return null
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider",
            cache.save(context.cacheDir, "member_" + user.cardNumber + ".pkpass", pass))
    }
}
