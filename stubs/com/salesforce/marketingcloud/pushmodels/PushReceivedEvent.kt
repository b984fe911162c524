// Stand-in for the Marketing Cloud SDK's push received event (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushmodels

import org.json.JSONException
import org.json.JSONObject

internal class PushReceivedEvent(
    notificationEvent: NotificationEvent,
    val receivedTimestamp: Long,
    val sentTimestamp: Long,
    val messageType: String?,
    val pushData: Map<String, String>?,
) : NotificationEvent(
    source = notificationEvent.source,
    destinations = notificationEvent.destinations,
    buId = notificationEvent.buId,
    notificationMessage = notificationEvent.notificationMessage,
) {
    @Throws(JSONException::class)
    override fun toJson(): JSONObject = super.toJson().apply {
        put("receivedTimestamp", receivedTimestamp)
        put("sentTimestamp", sentTimestamp)
        put("messageType", messageType)
        put("pushData", pushData?.let { JSONObject(it) })
    }
}
