/*
 * Builds a NotificationModel from an InboxNotificationMo2o, taking the action URL and deep link
 * from its parameters and parsing its date text. A null input still gives a model, with an empty
 * title and UNREAD status.
 */
package app.inbox.mapping

import mapper.Mapper
import app.notifications.NotificationModel
import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Mapper específico para mapear una notificación Mo2o con el modelo local.
 */
class InboxMo2oNotificationMapper : Mapper<InboxNotificationMo2o, NotificationModel> {

    /**
     * Text that does not fit the pattern returns null, so the model gets no date rather than the
     * whole mapping failing.
     */
    private fun parseDate(dateString: String): Date? {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            formatter.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    override fun map(model: InboxNotificationMo2o?): NotificationModel {

        // Missing parameters or no "url" key leaves the URL empty rather than null.
        val actionUrl = if (model?.parameters != null && model.parameters.has("url")) {
            model.parameters.get("url").toString()
        } else {
            ""
        }

        val deepLink = if (model?.parameters != null && model.parameters.has("dl")) {
            model.parameters.get("dl").toString()

        } else {
            ""

        }
        // Both id and campaignId come from idNotification, and only the exact text "true" in
        // readOnDevice marks the notification READ.
        return NotificationModel(
            id = model?.idNotification.toString(),
            title = model?.title ?: "",
            message = model?.alert,
            date = model?.dateTime?.let { parseDate(it) },
            campaignId = model?.idNotification.toString(),
            origin = NotificationModel.Origin.MCM,
            status = if (model?.readOnDevice == "true") NotificationModel.ReadStatus.READ else NotificationModel.ReadStatus.UNREAD,
            actionUrl = actionUrl,
            deepLink = deepLink,

            )
    }

    companion object
}
