/*
 * Records that a push was received and works out the device's push status. sendPushEventReceived
 * first saves the event in the stored received-events queue, keyed by push id, and then posts it
 * to the server. getPushDeviceStatus combines the caller's status, the stored OS status, the
 * enabled-action flag and the system notification setting, and writes the stored OS status back
 * when it changes.
 */
package com.oblazo.android.push.utils

import android.content.Context

import androidx.core.app.NotificationManagerCompat
import com.oblazo.android.commons.utils.formatDate
import com.oblazo.android.push.api.Client
import com.oblazo.android.push.api.requests.EventRequest
import com.oblazo.android.push.models.Push
import com.oblazo.android.push.models.PushEventReceived
import java.util.Date

/**
 * Clase que contiene todos los métodos de configuración de los servicios de push.
 */
internal class PushServiceUtils {

    companion object {
        private const val TAG = "[IND]PushServiceUtils"

        /**
         * Queues the received event of the push (kept until the server confirms it, for 30 days at
         * most) and sends it.
         */
        @JvmStatic
        fun sendPushEventReceived(context: Context, push: Push) {
            val received = PushEventReceived(push, Date(), System.currentTimeMillis())
            val queue = PushEventReceived.getEventsReceivedQueue(context).toMutableMap()
            // The key is the push id, so receiving the same push again replaces its queued entry
            // instead of adding a second one.
            queue[push.pushId.toString()] = received
            PushEventReceived.setEventsReceivedQueue(context, queue)
            val request = EventRequest(context)
            request.pushNotification = push
            // eventAt uses the same dateReceived as the queued entry, so both carry one timestamp.
            request.eventAt = formatDate(received.dateReceived)
            Client.postPushReceivedEvent(request)
        }

        /**
         * A pushStatus of -1 makes the result come from stored state. Any other value passes
         * through, except that 1 drops to 0 while system notifications are off. For example,
         * pushStatus 0 always returns 0.
         */
        @JvmStatic
        fun getPushDeviceStatus(
            context: Context,
            isDeviceWithProblems: Boolean,
            pushStatus: Int
        ): Int {
            return if (pushStatus == -1) {
                val osStatus = PushPreferenceUtils.getDeviceOSStatus(context)
                val enabledAction = PushPreferenceUtils.getDeviceEnabledAction(context)
                when {
                    // With no enabled-action flag, the system setting alone decides. When
                    // notifications are off, it stores -1 but returns 0.
                    !enabledAction -> {
                        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                            PushPreferenceUtils.setDeviceOSStatus(context, 1)
                            1
                        } else {
                            PushPreferenceUtils.setDeviceOSStatus(context, -1)
                            0
                        }

                    }
                    // Stored 0 but notifications are now on: store 1 and return 1.
                    osStatus == 0 && NotificationManagerCompat.from(context).areNotificationsEnabled() -> {
                        PushPreferenceUtils.setDeviceOSStatus(context, 1)
                        1
                    }
                    osStatus == 1 && !NotificationManagerCompat.from(context).areNotificationsEnabled() -> {
                        PushPreferenceUtils.setDeviceOSStatus(context, 0)
                        0
                    }
                    // Reached when the stored status agrees with the system setting, or is neither
                    // 0 nor 1 (for example -1). Here only isDeviceWithProblems picks 1 over 0.
                    isDeviceWithProblems -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            } else {
                if (pushStatus == 1 && !NotificationManagerCompat.from(context)
                        .areNotificationsEnabled()
                ) {
                    0
                } else {
                    pushStatus
                }
            }
        }
    }
}
