package com.daltetra.alsa.modules.messagingservice

import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.oblazo.android.hms.utils.HMSUtils
import com.oblazo.android.push.utils.FirebaseUtils
import com.daltetra.alsa.R
import com.daltetra.alsa.app.AlsaApplication
import com.daltetra.mcmsdk.handlers.MessagesManager
import com.daltetra.mcmsdk.handlers.TokenManager
import app.synoria.WearNotifier

/**
 * Hands HMS pushes to the Oblazo SDK when it claims them, otherwise builds the app's own
 * notification.
 */
class HuaweiMessagingService : HmsMessageService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        if (remoteMessage == null) {
            Log.e("MessagingService", "Received message entity is null!")
            return
        }

        Log.d("MessagingService", "From: ${remoteMessage.from}")

        // Only messages with a data payload are offered to Oblazo; the rest fall through to
        // the app's own notification.
        if (remoteMessage.data != null) {
            // Check if it's a message from Oblazo and if so let the SDK handle it.
            if (HMSUtils.pushNotificationOblazo(this, remoteMessage)) {
                Log.d("MessagingService", "Show Oblazo Notification")
                return
            }
        }

        // Every message not claimed by Oblazo becomes a phone notification; the wear forward
        // below is an extra, not a replacement.
        MessagesManager(applicationContext).createNotification(remoteMessage.dataOfMap)
        val messageType = remoteMessage.dataOfMap["data.type"]
        if (AlsaApplication.connectedDevice != null && messageType == "TRIP_REMINDER") {
          // A missing or empty "data.text" falls back to the default trip title; a missing body
          // becomes an empty string.
          val title = remoteMessage.dataOfMap["data.text"]?.takeIf { it.isNotEmpty() } ?: getString(R.string.title_notification_viaje)
         val text = remoteMessage.dataOfMap["message"] ?: ""
         val wearNotifier = WearNotifier()
           wearNotifier.sendNotification( this.applicationContext,title, text)
        }

    }

    /**
     * The new token goes to TokenManager and to the push SDK before the base handler runs.
     */
    override fun onNewToken(token: String) {
        TokenManager(applicationContext).sendToken(token)
        FirebaseUtils.setPushToken(this)
        super.onNewToken(token)
    }

}
