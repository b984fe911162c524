// Stand-in for the Marketing Cloud SDK's silent push event (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushmodels

import org.json.JSONObject

/** A data-only push, handed to subscribers instead of being shown. */
internal class SilentPushEvent(val pushData: Map<String, String>, val receivedTimestamp: Long) : PushEvent() {
    override fun toJson(): JSONObject = JSONObject().apply {
        put("pushData", JSONObject(pushData))
        put("receivedTimestamp", receivedTimestamp)
    }
}
