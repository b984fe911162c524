// Stand-in for the Marketing Cloud push feature's debug helper (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.push

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import org.json.JSONArray
import org.json.JSONObject

object PushUtils {
    /**
     * Debug view of the push setup: sender, token, system permission and the app's messaging
     * services (name and priority), as PushManager reads them.
     */
    @JvmStatic
    fun dumpPushData(context: Context, senderId: String?, token: String?): JSONObject = JSONObject().apply {
        put("senderId", senderId ?: JSONObject.NULL)
        put("hasToken", token != null)
        put("notificationsEnabled", NotificationManagerCompat.from(context).areNotificationsEnabled())
        val services = JSONArray()
        context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0
        ).forEach { info ->
            services.put(JSONObject().put("name", info.serviceInfo?.name).put("priority", info.priority))
        }
        put("messagingService", services)
    }
}
