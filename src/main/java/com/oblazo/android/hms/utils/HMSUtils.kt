package com.oblazo.android.hms.utils

import android.content.Context
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.push.RemoteMessage
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.hms.models.HMSPush
import com.oblazo.android.hms.models.HMSPushNotification
import com.oblazo.android.push.utils.ServiceUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Entry points of the Huawei (HMS) push: availability (also reached by name through reflection),
 * token registration and the display of the pushes sent by this SDK.
 */
class HMSUtils {

    companion object {

        /** True when HMS Core is available on the device. */
        @JvmStatic
        fun isHarmonyEnabled(context: Context): Boolean =
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == HuaweiApiAvailability.SUCCESS

        /** Registers the HMS token on the stored device, as for the FCM token. */
        @JvmStatic
        fun registerPushToken(context: Context, pushToken: String?, retriesCount: Int) {
            ServiceUtils.registerPushToken(context, pushToken, retriesCount)
        }

        /**
         * Shows the message when it is a push of this app key.
         *
         * @return true when the message belongs to this SDK (the caller leaves it alone), false otherwise
         */
        @JvmStatic
        fun pushNotificationOblazo(context: Context, remoteMessage: RemoteMessage): Boolean {
            val data = remoteMessage.data ?: return false
            return try {
                val push = HMSPush(context, JSONObject(data))
                if (push.appKey != null && push.appKey == CorePreferenceUtils.getAppKey(context)) {
                    HMSPushNotification(push).showNotification(context)
                    true
                } else {
                    false
                }
            } catch (e: JSONException) {
                false
            }
        }
    }
}
