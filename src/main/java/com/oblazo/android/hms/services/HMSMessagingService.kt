/*
 * Receives push messages and token events from the Huawei push service. An incoming data map is
 * parsed into JSON and wrapped in HMSPush, and a notification is shown only when its app key
 * equals the stored one. Before the notification is shown, an optional image URL is downloaded off
 * the main thread and held in a field. New tokens are compared with the stored one, registered
 * through HMSUtils when they differ or none is stored, and then saved.
 */
package com.oblazo.android.hms.services

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.hms.models.HMSErrorCode
import com.oblazo.android.hms.models.HMSPush
import com.oblazo.android.hms.models.HMSPushNotification
import com.oblazo.android.hms.utils.HMSPreferenceUtils
import com.oblazo.android.hms.utils.HMSUtils

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

open class HMSMessagingService : HmsMessageService() {

    /**
     * Reset to null before each notification and filled with the downloaded bitmap when the push
     * names an image.
     */
    private var image: Bitmap? = null
    private var newPush: HMSPush? = null
    private val TAG = "[IND]HMSMessaging"

    override fun onMessageReceived(newRemoteMessage: RemoteMessage?) {
        val context = applicationContext
        val log = Log(TAG,context)
        newRemoteMessage?.let {
            log.d(("From: " + newRemoteMessage.from + " To: " + newRemoteMessage.to).trimIndent())
                    .writeLog()
            val data = newRemoteMessage.data
            if (data != null) {
                try {
                    val jsonData = JSONObject(data)
                    log.i("Data: " + jsonData.toString(4))
                            .writeLog()
                    val push = HMSPush(context,jsonData)
                    newPush = push
                    log.d("appKey: "+push.appKey).writeLog()
                    // Pushes with no app key, or one that differs from the stored key, are logged
                    // but produce no notification.
                    if (push.appKey != null) {
                        if(push.appKey == CorePreferenceUtils.getAppKey(context)) {
                            // The whole sequence runs on the main dispatcher, so the image is
                            // reset and set in order before showNotification is called.
                            GlobalScope.launch(Dispatchers.Main) {
                                setImage(null)
                                push.image?.let {
                                    // GlobalScope.async without a dispatcher runs on
                                    // Dispatchers.Default, keeping the network download off the
                                    // main thread while await suspends.
                                    val deferredImage = GlobalScope.async { getImage(it, log) }
                                    setImage(deferredImage.await())
                                }
                                showNotification(context, push)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Malformed data is only printed; no notification follows.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onNewToken(refreshedToken: String?) {
        super.onNewToken(refreshedToken)
        android.util.Log.d(TAG, "Refreshed Huawei token received")
        newToken(refreshedToken)
    }

    override fun onTokenError(ex: Exception?) {
        super.onTokenError(ex)
        Log(TAG, applicationContext)
                .e(TAG+ex?.localizedMessage)
                .writeLog()
    }

    private fun newToken(refreshedToken: String?) {
        val context = applicationContext
        // Registers when nothing is stored yet, or when a non-null token differs from the stored
        // one, e.g. stored "A" and refreshed "B" registers, while stored "A" and refreshed null
        // does not.
        if (HMSPreferenceUtils.getPushToken(context) == null || (refreshedToken != null && refreshedToken != HMSPreferenceUtils.getPushToken(context))) {
            HMSUtils.registerPushToken(context, refreshedToken, -1)
        }
        // Runs after the comparison, so the stored token is overwritten, with null too, whether or
        // not registration happened.
        HMSPreferenceUtils.setPushToken(context, refreshedToken)
    }

    /**
     * Open so subclasses can replace how the notification is built; a null context shows nothing.
     */
    protected open fun showNotification(context: Context?, push : HMSPush) {
        context?.let {
            HMSPushNotification(push).showNotification(context)
        }
    }

    /**
     * Decodes the stream into a bitmap and closes it through use; returns null for a null URL, a
     * failed download or data BitmapFactory cannot decode.
     */
    suspend fun getImage(url: String?,log : Log): Bitmap? {
        try {
            if (url != null) {
                return URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            }
        } catch (ex: Exception) {
            try {
                log.e(
                    HMSErrorCode.PUSH_RECEPTION_ERROR.toString() + "get Image" +
                            ex.localizedMessage
                )
                    .writeLog()
            } catch (logEx: Exception) {
                log.e(
                    HMSErrorCode.PUSH_RECEPTION_ERROR.toString() + "get Image" +
                            logEx.localizedMessage
                )
                    .writeLog()
            }
        }
        return null
    }

    fun setImage(image: Bitmap?) {
        this.image = image
    }
}
