package com.oblazo.android.push.models

import android.content.Context

import com.oblazo.android.commons.utils.formatDate
import com.oblazo.android.commons.utils.parseDate
import com.oblazo.android.push.api.Client
import com.oblazo.android.push.api.requests.EventRequest
import com.oblazo.android.push.utils.PushPreferenceUtils

import java.io.Serializable
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

class PushEventReceived(
    val pushNotification: Push,
    val dateReceived: Date,
    val creationTimestamp: Long
) : Serializable {

    // Metodo para generar la transformación desde Json
    constructor(pushData: JSONObject?) : this(
        pushNotification = Push(pushData?.getJSONObject("pushNotification") ?: JSONObject()),
        dateReceived = pushData?.optString("dateReceived")?.let { parseDate(it) } ?: Date(),
        creationTimestamp = pushData?.optLong("creationTimestamp") ?: System.currentTimeMillis()
    )

    // Metodo valida la igualidad de 2 clases PushEventReceived
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushEventReceived) return false

        if (this.pushNotification != other.pushNotification) return false
        if (this.dateReceived != other.dateReceived) return false
        if (this.creationTimestamp != other.creationTimestamp) return false

        return true
    }

    // Sobreescritura de Hash a partir de los items del objeto PushEventReceived
    override fun hashCode(): Int {
        var result = pushNotification.hashCode()
        result = 31 * result + dateReceived.hashCode()
        result = 31 * result + creationTimestamp.hashCode()
        return result
    }

    // Metodo para generar Json
    fun toJson(): JSONObject {
        val json =  JSONObject()
        try {
            // Generamos Push
            val pushData = JSONObject(this.pushNotification.toString())
            json.put("pushNotification", pushData)
            // Generamos fecha recibido
            val jsonReceived = formatDate(this.dateReceived)
            json.put("dateReceived", jsonReceived)
            // Generamos timeStamp
            json.put("creationTimestamp", this.creationTimestamp)

        } catch (e: JSONException){
            e.printStackTrace()
        }
        return json
    }

    companion object {

        /**
         * Get queue of push events received.
         * @param context Context of the application.
         */
        fun getEventsReceivedQueue(context: Context): Map<String, PushEventReceived> {
            val currentQueueString = PushPreferenceUtils.getEventsReceivedQueue(context)
            if (currentQueueString != null && currentQueueString.isNotEmpty()) {
                var pushMap = mutableMapOf<String, PushEventReceived>()

                try {
                    val pushArray = JSONObject(currentQueueString)
                    val keys = pushArray.keys()

                    while (keys.hasNext()) {
                        val key = keys.next()
                        try {
                            val jsonObject = pushArray.getJSONObject(key)
                            pushMap[key] = PushEventReceived(jsonObject)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return pushMap
            } else {
                return  mutableMapOf<String, PushEventReceived>()
            }
        }

        /**
         * Set the queue of push events received.
         * @param context Context of the application.
         * @param eventsReceivedQueue Map of the push events to be saved in queue.
         */
        fun setEventsReceivedQueue(context: Context?, eventsReceivedQueue: Map<String,PushEventReceived>) {
            val jsonObject = JSONObject()

            eventsReceivedQueue.let{ receivedQueue ->

                receivedQueue.forEach { item ->
                    jsonObject.put(item.key, item.value.toJson())
                }

                val queueString = jsonObject.toString()
                // Set the queue back.
                PushPreferenceUtils.setEventsReceivedQueue(context, queueString)
            }
        }

        /**
         * Remove a push event received from queue.
         * @param context Context of the application.
         * @param pushID Key of the push event to be removed from queue.
         */
        fun removeFromEventsReceivedQueue(context: Context, pushID: String) {
            var currentQueue = getEventsReceivedQueue(context).toMutableMap()

            if (currentQueue.isNotEmpty()) {
                // Remove item from our new queue.
                currentQueue.remove(pushID)
                //And set the events queue with all current received events.
                setEventsReceivedQueue(context, currentQueue)
            }
        }

        /**
         * Removes from cache events received that we haven´t delivered to server within 30 days.
         * @param context Context of the application.
         */
        private fun cleanupExpiredEvents(context: Context) {
            val currentQueue = getEventsReceivedQueue(context)

            if (currentQueue.isNotEmpty()) {
                val mutablePushes = currentQueue.toMutableMap()
                val currentTimestamp = System.currentTimeMillis()

                // 2592000000 ms = 30 days
                var cleanCurrentMap = mutablePushes.toList()
                    .filter { (currentTimestamp - it.second.creationTimestamp) < 2592000000L }
                    .toMap()


                // Storage is rewritten only when at least one event was dropped.
                if (cleanCurrentMap.size < currentQueue.size) {
                    println("cleaning: ${currentQueue.count() - cleanCurrentMap.count()} expired events deleted.")
                    setEventsReceivedQueue(context, cleanCurrentMap)
                }
            }
        }

        /**
         * Send previously cached push events received to the Push server.
         * @param context Context of the application.
         */
        @JvmStatic
        fun sendEventQueue(context: Context) {

            //Eliminamos eventos caducados
            cleanupExpiredEvents(context)

            //Obtenemos los eventos
            val currentQueue = getEventsReceivedQueue(context)

            if (currentQueue.isNotEmpty()) {

                // Each event is posted on its own; an exception for one is printed and the rest
                // are still sent. This method leaves the stored queue unchanged.
                currentQueue.map { item ->
                    try {
                        val receivedEvent = EventRequest(context)
                        receivedEvent.pushNotification = item.value.pushNotification
                        receivedEvent.eventAt = formatDate(item.value.dateReceived)
                        Client.postPushReceivedEvent(receivedEvent)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                }

            }
        }
    }

    override fun toString(): String {
        return "PushEventReceived(pushNotification=$pushNotification, dateReceived=$dateReceived, creationTimestamp=$creationTimestamp)"
    }


}
