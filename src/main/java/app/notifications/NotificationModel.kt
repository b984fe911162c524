/*
 * A notification with read status and origin that is handed to a ConfirmChangeFactory visitor to
 * get an Int.
 */
package app.notifications

import adapter.Visitable
import app.confirmchange.factories.ConfirmChangeFactory
import java.util.Date

class NotificationModel(
    val id: String?,
    val title: String?,
    val message: String?,
    val date: Date?,
    val campaignId: String,
    val status: ReadStatus?,
    val actionUrl: String?,
    val deepLink: String?,
    val origin: Origin,
) : Visitable<ConfirmChangeFactory> {


    enum class ReadStatus {
        READ, UNREAD
    }

    /**
     * Double dispatch to the factory's visit; when the factory is null it returns -1.
     */
    override fun accept(typeViewModelFactory: ConfirmChangeFactory?): Int {
        return typeViewModelFactory?.visit(this) ?: -1
    }

    enum class Origin {
        OBLAZO, MCM
    }

}
