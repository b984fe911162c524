// Stand-in for the Marketing Cloud SDK's notification message (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.pushmodels.exceptions.InvalidJsonException
import com.salesforce.marketingcloud.pushmodels.exceptions.MissingFieldException
import com.salesforce.marketingcloud.pushmodels.rich.RichFeatures
import org.json.JSONException
import org.json.JSONObject

/** The content of one push notification. */
class NotificationMessage internal constructor(
    val id: String,
    val context: String?,
    val title: String?,
    val alert: String,
    val sound: Sound,
    val soundName: String?,
    val mediaUrl: String?,
    val mediaAltText: String?,
    val richFeatures: RichFeatures? = null,
) {
    /** The id the notification is shown under; set when it is posted. */
    var notificationId: Int = 0
        internal set

    enum class Sound { DEFAULT, NONE, CUSTOM }

    fun toJson(): JSONObject = JSONObject().apply {
        put("id", id)
        put("context", context)
        put("title", title)
        put("alert", alert)
        put("sound", sound.name)
        put("soundName", soundName)
        put("mediaUrl", mediaUrl)
        put("mediaAltText", mediaAltText)
        put("richFeatures", richFeatures?.toJson())
        put("notificationId", notificationId)
    }

    override fun toString(): String = "NotificationMessage(id=$id, notificationId=$notificationId)"

    internal companion object {
        /**
         * Reads a message from the push payload: "id" and "alert" are required; "sound" is "none",
         * "default" (or absent) or the name of a custom sound; "richFeatures" is optional JSON.
         */
        @Throws(InvalidJsonException::class, MissingFieldException::class)
        fun fromPushData(data: Map<String, String>): NotificationMessage {
            val id = data["id"]?.takeIf { it.isNotEmpty() } ?: throw MissingFieldException("id")
            val alert = data["alert"]?.takeIf { it.isNotEmpty() } ?: throw MissingFieldException("alert")
            val soundValue = data["sound"]
            val sound = when {
                soundValue.isNullOrEmpty() || soundValue.equals("default", ignoreCase = true) -> Sound.DEFAULT
                soundValue.equals("none", ignoreCase = true) -> Sound.NONE
                else -> Sound.CUSTOM
            }
            return NotificationMessage(
                id = id,
                context = data["context"],
                title = data["title"],
                alert = alert,
                sound = sound,
                soundName = if (sound == Sound.CUSTOM) soundValue else null,
                mediaUrl = data["mediaUrl"],
                mediaAltText = data["mediaAltText"],
                richFeatures = data["richFeatures"]?.let {
                    try {
                        RichFeatures.fromJson(JSONObject(it))
                    } catch (e: JSONException) {
                        throw InvalidJsonException("richFeatures", e)
                    }
                },
            )
        }
    }
}
