package com.salesforce.marketingcloud.pushfeature.util

import android.app.PendingIntent
import android.os.Build
import android.text.TextUtils
import com.salesforce.marketingcloud.pushfeature.PushFeature
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.Locale
import kotlin.math.min

internal class Utils {
    companion object {
        private const val TAG = "PushFeatureUtils"

        val MT_DEFAULT_LOCALE: Locale = Locale.US

        private fun canWaitForPushFeature() = PushFeature.isReady || PushFeature.isInitializing

        /**
         * Appends the FLAG_IMMUTABLE flag from PendingIntent if on a device supporting it.
         */
        fun appendImmutableFlagIfApplicable(flags: Int): Int {
            var updatedFlags = flags

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                updatedFlags = updatedFlags or PendingIntent.FLAG_IMMUTABLE
            }

            return updatedFlags
        }

        /**
         * Helper method to verify that the given [String] is not empty. If it is then
         * an [IllegalStateException] is thrown with the given [lazyMessage].
         */
        @JvmStatic
        inline fun checkNotEmpty(value: String?, lazyMessage: () -> Any): String {
            // Whitespace-only values count as empty; the message is built only when throwing.
            if (value == null || TextUtils.getTrimmedLength(value) == 0) {
                val message = lazyMessage()
                throw IllegalStateException(message.toString())
            } else {
                return value
            }
        }

        /**
         * Attempts to determine if the current API level of the device is running Android 8.0
         * (API 26) or higher.
         *
         * @return true when API level is oreo or higher.
         */
        fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        /**
         * Waits for max of [timeToWait] milliseconds for the SDK to become ready or initializing.
         *
         * Will check at the [checkInterval] rate.
         *
         * If [timeToWait] is 0 or negative, simply returns whether the SDK is ready or initializing.
         *
         * @return true if and after waiting [timeToWait] milliseconds the SDK is ready or
         * initializing.
         */
        fun waitForReadyOrInit(timeToWait: Long, checkInterval: Long): Boolean {
            if (timeToWait <= 0) return canWaitForPushFeature()

            // An interval longer than the whole wait collapses to one sleep of timeToWait.
            val waitFor = min(checkInterval, timeToWait)
            val now = System.currentTimeMillis()
            var eTime = now
            var encounteredException = false
            // Stops at the deadline, after any exception, or as soon as the SDK is ready or
            // initializing.
            while (now + timeToWait > eTime && !encounteredException && !canWaitForPushFeature()) {
                try {
                    // Clamp the last sleep so it ends at the deadline: with timeToWait 1000 and
                    // interval 300, elapsed 900 sleeps 100, not 300.
                    val waitTime = if (eTime + waitFor > now + timeToWait) (now + timeToWait) - eTime else waitFor
                    SdkLogger.Push.d(TAG) { "PushFeature is not yet ready or initializing. Trying again in ${waitTime}ms. Elapsed: ${eTime - now}ms" }
                    Thread.sleep(waitTime)
                } catch (e: Exception) {
                    SdkLogger.Push.e(TAG, e) { "Encountered exception while waiting for PushFeature initialization to be triggered by the application." }
                    // Any exception, such as an interrupt, ends waiting early; the final check
                    // below still decides the result.
                    encounteredException = true
                }

                eTime = System.currentTimeMillis()
            }
            // Re-check once more, since readiness may have changed during the last sleep.
            return canWaitForPushFeature()
        }
    }
}
