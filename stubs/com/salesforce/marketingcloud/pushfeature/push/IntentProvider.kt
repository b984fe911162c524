// Stand-in for the Marketing Cloud push feature's action intents (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationManager
import com.salesforce.marketingcloud.pushfeature.util.Utils
import com.salesforce.marketingcloud.pushmodels.NotificationMessage
import com.salesforce.marketingcloud.pushmodels.data.Action

/** Pending intents of a message's buttons: each opens the app with the message and the button. */
class IntentProvider(private val context: Context, private val message: NotificationMessage) {

    fun getActionPendingIntent(actions: Array<Action>?, action: String, identifier: String, title: String?): PendingIntent? {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        val intent = NotificationManager.addMessage(launch, message)
            .setAction(action)
            .putExtra(EXTRA_BUTTON_ID, identifier)
            .putExtra(EXTRA_BUTTON_TITLE, title)
            .putParcelableArrayListExtra(EXTRA_BUTTON_ACTIONS, actions?.let { ArrayList(it.asList()) })
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            context,
            (message.notificationId * 31) + identifier.hashCode(),
            intent,
            Utils.appendImmutableFlagIfApplicable(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    companion object {
        const val EXTRA_BUTTON_ID = "com.salesforce.marketingcloud.notifications.EXTRA_BUTTON_ID"
        const val EXTRA_BUTTON_TITLE = "com.salesforce.marketingcloud.notifications.EXTRA_BUTTON_TITLE"
        const val EXTRA_BUTTON_ACTIONS = "com.salesforce.marketingcloud.notifications.EXTRA_BUTTON_ACTIONS"
    }
}
