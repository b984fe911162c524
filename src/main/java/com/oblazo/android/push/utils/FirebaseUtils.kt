package com.oblazo.android.push.utils

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.ErrorUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.commons.utils.Utils
import com.oblazo.android.push.callbacks.PushTokenCallback
import com.oblazo.android.push.models.Push
import com.oblazo.android.push.models.PushErrorModel
import com.oblazo.android.push.models.PushNotification
import org.json.JSONException
import org.json.JSONObject

/**
 * Utility static methods for firebase functionality.
 *
 */
class FirebaseUtils {

    companion object {

        /**
         * Method to return the token stored in the Firebase preferences.
         *
         * @param context the context
         *
         * @return the firebase token
         */
        @JvmStatic
        fun getFirebaseSharedPreferencesToken(context: Context): String? {
            try {
                val sharedPref =
                    context.getSharedPreferences(
                        "com.google.android.gms.appid",
                        Context.MODE_PRIVATE
                    )
                // The entry is looked up by the sender id between "|T|" and "|*". The "" default
                // makes a missing entry come back as an empty string rather than null.
                val pushKey =
                    sharedPref.getString("|T|" + PushPreferenceUtils.getSenderId(context) + "|*", "")
                // An absent or empty entry skips parsing and falls through to return null.
                if (pushKey != null && "" != pushKey) {
                    // The stored value must be a JSON object. Any other text throws JSONException,
                    // which is caught below, and the method returns null.
                    val pushJson = JSONObject(pushKey)
                    if (pushJson.has("token")) {
                        return pushJson.getString("token")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Reached when there is no entry, no "token" field, or the JSON could not be parsed.
            return null
        }

        /**
         * Method to handle the push received from Firebase.
         *
         * Once the notification is received, this method passes its data to [showNotification],
         * which checks that it belongs to the configured app key and then builds the notification.
         *
         * @param context       the context
         * @param remoteMessage the message received
         *
         * @return true if is an Oblazo notification, null if the message has no data
         */
        @JvmStatic
        fun pushNotificationOblazo(context: Context, remoteMessage: RemoteMessage): Boolean? {
            val log = Log(TAG, context)
            log.d(
                """
            From: ${remoteMessage.from}
            To: ${remoteMessage.to}
            """.trimIndent()
            ).writeLog()
            // A message without a data map returns null rather than false, so callers can tell it
            // apart from a data message that was not shown.
            return if (remoteMessage.data != null) {
                showNotification(context, JSONObject(remoteMessage.data as Map<*, *>))
            } else null
        }

        /**
         * Method that prepares what it needs to get the push token and registers it.
         *
         * This method implements [PushTokenCallback] to be able to listen to the result of the
         * Firebase device registration.
         *
         * On error, the information is saved in the log.
         *
         * On success, the token is registered if it is new or has changed, and then stored
         * with [PushPreferenceUtils.setPushToken].
         *
         * @param context the context
         */
        @JvmStatic
        fun setPushToken(context: Context) {
            val log = Log(TAG, context)
            ServiceUtils.getPushToken(context, object : PushTokenCallback() {
                override fun onError(pushErrorModel: PushErrorModel) {
                    log.e(pushErrorModel.errorMessage?.errorMessage).writeLog()
                }

                override fun onSuccess(refreshedToken: String?) {
                    log.d("Refreshed token: $refreshedToken").writeLog()
                    // Registers when nothing is stored yet, or when a non-null token differs from
                    // the stored one. An unchanged token is not registered again.
                    if (PushPreferenceUtils.getPushToken(context) == null || (refreshedToken != null && refreshedToken != PushPreferenceUtils.getPushToken(
                            context
                        ))
                    ) {
                        ServiceUtils.registerPushToken(context, refreshedToken, -1)
                    }
                    // This runs on every success, including when refreshedToken is null, so it
                    // must stay after the comparison above, which reads the previous value.
                    PushPreferenceUtils.setPushToken(context, refreshedToken)
                }

            })
        }

        /**
         * Method that creates and publishes a notification to the Android device.
         *
         * This method constructs the notification and performs all the functionalities that are
         * expected.
         *
         * @param context the context
         * @param json    the Json with the information of the notification
         *
         * @return true if the notification was processed correctly
         */
        fun showNotification(context: Context, json: JSONObject): Boolean {
            val log = Log(TAG, context)
            return try {
                // toString(4) indents the logged JSON by four spaces. It can itself throw
                // JSONException, which the catch below handles.
                log.i("Data: " + json.toString(4)).writeLog()
                val push = Push(context, json)
                log.d("appKey: " + push.appKey).writeLog()
                // Only pushes whose appKey equals the configured key are shown. A null appKey is
                // never shown, and the method returns false.
                if (push.appKey != null && push.appKey == CorePreferenceUtils.getAppKey(context)) {
                    PushNotification(push).showNotification(context)
                    // The showNotificationSDL step happens only when this lookup returns a class.
                    // Otherwise it is skipped and the result is still true.
                    val notificationUtilsClass =
                        Utils.isImplementedClass("com.oblazo.android.auto.utils.NotificationUtils")
                    if (notificationUtilsClass != null) {
                        val method = notificationUtilsClass.getDeclaredMethod(
                            "showNotificationSDL", Context::class.java, String::class.java
                        )
                        method.invoke(notificationUtilsClass, context, push.toString())
                    }
                    true
                } else {
                    false
                }
            } catch (exception: JSONException) {
                log.e(
                    ErrorUtils.showErrorMessage(
                        ErrorCode.GENERAL_ERROR.errorId,
                        "showNotification: " + exception.localizedMessage
                    )
                ).writeLog()
                false
            }
        }

        /**
         * Variable that help print the logs
         *
         * The variable is the tag of this class that help
         * recognize the place where the log was printed
         *
         */
        private const val TAG = "[IND]FirebaseUtils"
    }
}
