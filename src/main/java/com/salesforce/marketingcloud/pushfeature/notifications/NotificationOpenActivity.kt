/*
 * Turns a notification click into an app-internal broadcast and then closes itself.
 * activityIntentForNotification builds the launching intent. onCreate registers a receiver for the
 * RECEIVED action and holds a partial wake lock while the PushFeature callback sends the OPENED
 * broadcast with the click extras. The lock is released once requestSdk returns or throws. The
 * receiver calls finishView, and onDestroy unregisters again, ignoring the not-registered error.
 */
package com.salesforce.marketingcloud.pushfeature.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.salesforce.marketingcloud.pushfeature.PushFeature
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.concurrent.TimeUnit

class NotificationOpenActivity: FragmentActivity() {

    /**
     * Set in onCreate and read by finishView and onDestroy. It stays null when onCreate exits
     * early for a missing intent.
     */
    private var internalReceiver: BroadcastReceiver? = null

    /**
     * When this runs from the receiver, onDestroy later unregisters the same receiver again. That
     * second call throws IllegalArgumentException, which onDestroy catches.
     */
    private fun finishView() {
        val receiver = internalReceiver
        if (receiver != null) {
            try {
                unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                SdkLogger.Push.w(TAG, e) { "com.salesforce.pushfeaturemodule.notifications.open.RECEIVED Receiver is not registered." }
            }
        }

        // The isFinishing guard skips calling finish twice if the view is already closing.
        if (!isFinishing) {
            finish()
        }
    }

    private fun handleNotificationClicked(context: Context, extras: Bundle?) {
        // With no extras nothing is broadcast, so the activity stays open until RECEIVED arrives
        // or it is destroyed.
        if (extras == null) return
        context.sendBroadcast(
            Intent("com.salesforce.pushfeaturemodule.notifications.OPENED")
                .putExtras(extras)
                .setPackage(context.packageName)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (null == intent) {
            finishView()
            return
        }

        val receiverFilter = IntentFilter().apply {
            addAction("com.salesforce.pushfeaturemodule.notifications.open.RECEIVED")
            // Priority 999 sits below the 1000 system ceiling and only affects ordered broadcasts.
            priority = 999
        }

        internalReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finishView()
            }
        }
        // Not exported (API 33+), so only broadcasts sent from inside this app can close the activity.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(internalReceiver as BroadcastReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED) else registerReceiver(internalReceiver as BroadcastReceiver, receiverFilter)
        var wakeLock: PowerManager.WakeLock? = null
        try {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PushFeatureModule:NotificationOpenActivity")
            // Because the lock is not reference counted, a single release frees it.
            wakeLock.setReferenceCounted(false)
            // The 30-second timeout (30000 ms) drops the lock even if the finally block never
            // releases it.
            wakeLock.acquire(TimeUnit.SECONDS.toMillis(30))
            PushFeature.requestSdk {
                // Only NOTIFICATION_CLICKED is handled; any other action does nothing.
                when (intent.action) {
                    "com.salesforce.pushfeature.NOTIFICATION_CLICKED" -> handleNotificationClicked(applicationContext, intent.extras)
                }
            }

        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Encountered exception while handling action: ${intent.action}" }
        } finally {
            try {
                // The isHeld check skips release if the timeout already expired, and any release
                // error is swallowed.
                if (wakeLock != null && wakeLock.isHeld) wakeLock.release()
            } catch (_: Exception) {}
        }

    }

    override fun onDestroy() {
        val receiver = internalReceiver
        if (receiver != null) {
            try {
                unregisterReceiver(receiver)
            } catch (_: IllegalArgumentException) {}
        }
        super.onDestroy()
    }

    companion object {
        private const val TAG = "NotificationOpenActivity"

        fun activityIntentForNotification(context: Context, payload: Bundle): Intent {
            // setFlags replaces all existing flags with exclude-from-recents.
            return Intent(context, NotificationOpenActivity::class.java)
                .setAction("com.salesforce.pushfeature.NOTIFICATION_CLICKED")
                .putExtras(payload)
                .setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
    }
}
