// Stand-in for the Marketing Cloud push feature's public push API (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.push

import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

/** What the app can ask of the push feature. */
abstract class PushMessageManager {
    abstract fun disablePush()

    abstract fun enablePush()

    abstract fun getPushDebugInfo(): JSONObject

    abstract fun getPushEnabledState(): PushStatus

    abstract fun getPushToken(): String?

    /** @return false when the data is no Marketing Cloud push (left to other handlers) */
    abstract fun handleMessage(pushData: Map<String, String>): Boolean

    abstract fun handleMessage(message: RemoteMessage): Boolean

    abstract fun isPushEnabled(): Boolean

    abstract fun registerSilentPushListener(listener: SilentPushListener)

    abstract fun registerTokenRefreshListener(listener: PushTokenRefreshListener)

    abstract fun setPushToken(pushToken: String)

    abstract fun unregisterSilentPushListener(listener: SilentPushListener)

    abstract fun unregisterTokenRefreshListener(listener: PushTokenRefreshListener)

    companion object {
        /** True when the push data comes from Marketing Cloud (it carries the message id "_m"). */
        @JvmStatic
        fun isMarketingCloudPush(pushData: Map<String, String>?): Boolean = pushData?.containsKey("_m") == true
    }
}
