/*
 * Receives Firebase Cloud Messaging callbacks, logs each event, and forwards incoming messages and
 * new registration tokens to the push message manager obtained through PushFeature.requestSdk.
 */
package com.salesforce.marketingcloud.pushfeature.push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.pushfeature.PushFeature
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // The "_m" data entry serves only as a label in the debug log; a message without it is
        // logged as "Unknown Message".
        val messageId = message.data["_m"] ?: "Unknown Message"
        SdkLogger.Push.d(TAG) { "onMessageReceived() for MessageID: '$messageId'" }
        PushFeature.requestSdk {
            it.getPushMessageManager().handleMessage(message)
        }
    }

    override fun onNewToken(token: String) {
        SdkLogger.Push.d(TAG) { "onNewToken: FCM token received: ${token.take(6)}..." }
        tokenRefresh(this, token)
    }

    /**
     * Called from onNewToken with this service as context; passes the token unchanged to
     * setPushToken.
     */
    internal fun tokenRefresh(context: Context, token: String) {
        SdkLogger.Push.d(TAG) { "Token refresh initiated" }
        PushFeature.requestSdk {
            it.getPushMessageManager().setPushToken(token)
        }
    }

    companion object {
        private const val TAG = "PushMessagingService"
    }
}
