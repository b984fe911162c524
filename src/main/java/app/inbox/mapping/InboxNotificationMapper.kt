package app.inbox.mapping

import mapper.Mapper
import app.notifications.NotificationModel
import com.oblazo.android.inbox.models.InboxNotification
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Mapper específico para mapear una notificación Oblazo con el modelo local.
 */
class InboxNotificationMapper : Mapper<InboxNotification, NotificationModel> {

    private fun parseDate(dateString: String): Date? {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. The 'Z'
        // is matched as a literal, so the formatter's time zone is set to UTC explicitly.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            formatter.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A null model still maps: id and campaignId become the string "null", and only status "sent"
     * counts as unread.
     */
    override fun map(model: InboxNotification?): NotificationModel {
        return NotificationModel(
            id = model?.sendingId.toString(),
            title = model?.message?.title,
            message = model?.message?.body,
            date = model?.sentAt?.let { parseDate(it) },
            campaignId = model?.campaignId.toString(),
            origin = NotificationModel.Origin.OBLAZO,
            status = if (model?.status == "sent") NotificationModel.ReadStatus.UNREAD else NotificationModel.ReadStatus.READ,
            actionUrl = model?.message?.action?.url,
            deepLink = ""
        )
    }

    companion object
}
