/*
 * Builds a click event from an existing NotificationEvent by copying its four fields, then adds
 * the action type, action item id and title to the parent's JSON.
 */
package com.salesforce.marketingcloud.pushmodels

import org.json.JSONException
import org.json.JSONObject

internal class NotificationClickEvent(
    notificationEvent: NotificationEvent,
    val actionType: String,
    val actionItemId: String,
    val title: String?,
) : NotificationEvent(
    source = notificationEvent.source,
    destinations = notificationEvent.destinations,
    buId = notificationEvent.buId,
    notificationMessage = notificationEvent.notificationMessage,
) {
    @Throws(JSONException::class)
    override fun toJson(): JSONObject = super.toJson().apply {
        put("actionType", actionType)
        put("actionItemId", actionItemId)
        // With org.json, a null title removes the key rather than storing a null.
        put("title", title)
    }
}
