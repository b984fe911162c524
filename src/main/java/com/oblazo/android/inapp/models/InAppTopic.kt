/*
 * Builds an in-app topic from JSON and marks whether the user is subscribed by checking the topic
 * codes stored in preferences, which InAppTopicsUtils fetches on every call. A null object returns
 * an InAppTopic with none of these fields set.
 */
package com.oblazo.android.inapp.models

import android.content.Context
import com.oblazo.android.commons.models.Channel
import com.oblazo.android.commons.models.CoreTopic
import com.oblazo.android.inapp.Utils.InAppTopicsUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class InAppTopic : CoreTopic() {

    companion object {
        fun topicFromJson(context: Context, jsonObject: JSONObject?): InAppTopic {
            val inAppTopic = InAppTopic()
            jsonObject?.let {
                try {
                    if (jsonObject.has("code")) {
                        inAppTopic.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("name")) {
                        inAppTopic.name = jsonObject.getString("name")
                    }
                    if (jsonObject.has("visible")) {
                        inAppTopic.visible = jsonObject.getBoolean("visible")
                    }
                    if (jsonObject.has("parentCode")) {
                        inAppTopic.parentCode = jsonObject.getString("parentCode")
                    }
                    // subscribed starts false and becomes true only if an element of the stored
                    // array equals code. For stored ["a","b"] and code "b", it is true.
                    inAppTopic.subscribed = false
                    val topicsJSONString = InAppTopicsUtils.getTopicsFromPreferences(context)
                    if (topicsJSONString != null) {
                        val topicsJSONArray = JSONArray(topicsJSONString)
                        for (i in 0 until topicsJSONArray.length()) {
                            if (topicsJSONArray.get(i) == inAppTopic.code)
                                inAppTopic.subscribed = true
                        }
                    }
                    inAppTopic.channel = Channel.INAPP
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return inAppTopic
        }
    }

}
