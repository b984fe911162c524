// Stand-in for the Marketing Cloud push feature's notification API (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.salesforce.marketingcloud.pushmodels.NotificationMessage

/** Shows push messages as notifications; the app customises them through the nested hooks. */
interface NotificationManager {

    fun showNotificationMessage(message: NotificationMessage)

    /** Lets the app drop a message before it is shown. */
    fun interface ShouldShowNotificationListener {
        fun shouldShowNotification(context: Context, message: NotificationMessage): Boolean
    }

    fun interface NotificationLaunchIntentProvider {
        fun getNotificationPendingIntent(context: Context, message: NotificationMessage): PendingIntent?
    }

    fun interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, message: NotificationMessage): NotificationCompat.Builder
    }

    fun interface NotificationChannelIdProvider {
        fun getNotificationChannelId(context: Context, message: NotificationMessage): String?
    }

    companion object {
        const val EXTRA_MESSAGE = "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE"

        /** The intent with the message (as JSON) in [EXTRA_MESSAGE]. */
        @JvmStatic
        fun addMessage(intent: Intent, message: NotificationMessage): Intent =
            intent.putExtra(EXTRA_MESSAGE, message.toJson().toString())

        /**
         * The intent that a tap on the notification fires. This stand-in records no open analytics,
         * so the app's own intent is used as is.
         */
        @JvmStatic
        fun redirectIntentForAnalytics(
            context: Context,
            pendingIntent: PendingIntent,
            message: NotificationMessage,
            autoCancel: Boolean,
        ): PendingIntent = pendingIntent
    }
}
