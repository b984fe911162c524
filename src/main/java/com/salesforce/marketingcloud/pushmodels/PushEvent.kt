package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent

import org.json.JSONException
import org.json.JSONObject

/**
 * All concrete implementations of the [PushEvent] need to override toJson.
 */
internal abstract class PushEvent(sticky: Boolean = false) : SdkEvent(
    producer = Event.Producer.PUSH_FEATURE_MODULE,
    category = Event.Category.ENGAGEMENT,
    sticky = sticky,
) {
    /**
     * Converts this [PushEvent] to its JSON representation.
     *
     * Each subclass must provide its own implementation to represent the state or
     * data of the specific event as a [JSONObject].
     *
     * @return A [JSONObject] representing this event.
     */
    @Throws(JSONException::class)
    abstract fun toJson(): JSONObject
}
