/*
 * Holds a notification channel's ID and name and rebuilds the channel saved in push preferences
 * from its JSON text. toJson writes a channel back out under the keys channelID and channelName,
 * the same keys the reader expects. Equality and hashing both use the two fields, so two channels
 * with the same ID and name compare equal.
 */
package com.oblazo.android.push.models

import android.content.Context
import com.oblazo.android.push.utils.PushPreferenceUtils
import org.json.JSONException
import org.json.JSONObject

class CustomNotificationChannel(val channelID: String, val channelName: String) {
    companion object {
        fun getCurrentNotificationChannel(context: Context): CustomNotificationChannel? {
            val savedChannelString =
                PushPreferenceUtils.getCustomNotificationChannel(context)
            // A missing or empty saved string, unparsable text, or JSON lacking either key all
            // give null instead of an exception.
            return if (savedChannelString != null && savedChannelString.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(savedChannelString)
                    val savedChannelID = jsonObject.getString("channelID")
                    val savedChannelName = jsonObject.getString("channelName")
                    return CustomNotificationChannel(savedChannelID, savedChannelName)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomNotificationChannel) return false

        return channelID == other.channelID && channelName == other.channelName
    }

    override fun hashCode(): Int {
        var result = channelID.hashCode()
        // Combines both fields with the usual multiplier of 31, so the hash agrees with equals.
        result = 31 * result + channelName.hashCode()
        return result
    }

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("channelID", channelID)
            jsonObject.put("channelName", channelName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    override fun toString(): String {
        return toJson().toString()
    }
}
