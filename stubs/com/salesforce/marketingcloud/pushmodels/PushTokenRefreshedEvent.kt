// Stand-in for the Marketing Cloud SDK's push token event (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushmodels

import org.json.JSONObject

/** Sticky, so a late subscriber still gets the current token. */
internal class PushTokenRefreshedEvent private constructor(val token: String) : PushEvent(sticky = true) {
    override fun toJson(): JSONObject = JSONObject().apply { put("token", token) }

    companion object {
        fun create(token: String): PushTokenRefreshedEvent = PushTokenRefreshedEvent(token)
    }
}
