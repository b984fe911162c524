/*
 * Reports a push error for one message id; its JSON carries the exception's localized message and
 * that id.
 */
package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.pushmodels.exceptions.PushException

import org.json.JSONException
import org.json.JSONObject

internal class PushNotificationErrorEvent(
    val error: PushException,
    val messageId: String
) : PushEvent() {
    @Throws(JSONException::class)
    override fun toJson(): JSONObject = JSONObject().apply {
        put("error", error.localizedMessage)
        put("messageId", messageId)
    }
}
