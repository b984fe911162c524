/*
 * Handles the outcome of sending a received-push event. On success the push's entry is removed
 * from the stored queue of received events. On failure the entry stays in the queue and a warning
 * logs the date it will expire.
 */
package com.oblazo.android.push.callbacks

import android.content.Context
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.push.models.Push
import com.oblazo.android.push.models.PushEventReceived
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventReceivedCallback(context: Context, private val pushNotification: Push) :
    EventCallback(context) {
    override fun onSuccess() {
        // The lock lives in the companion object, so every instance that removes queue entries
        // shares one monitor.
        synchronized(lock) {
            val eventReceivedId = pushNotification.pushId.toString()
            PushEventReceived.removeFromEventsReceivedQueue(context, eventReceivedId)
        }
    }

    override fun onError(errorModel: ErrorModel) {
        val pendingEvent = PushEventReceived.getEventsReceivedQueue(context)[pushNotification.pushId.toString()]
        var dateString:String? = null
        if (pendingEvent != null) {
            // Expiry is thirty days after creation. The 30L keeps the product in Long arithmetic
            // (2,592,000,000 ms), a value that would overflow Int.
            val date = Date(pendingEvent.creationTimestamp + 30L * 24 * 3600 * 1000)
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            dateString = format.format(date)
        }
        Log("[IND]EventReceivedCallback", context).w(
            "Failed to send event for push ID " + pushNotification.pushId + ". It will be retried later or will expire on: " + (dateString ?: "N/A")).writeLog()
    }

    companion object {
        private val lock = Any()
    }
}
