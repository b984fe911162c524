/*
 * Turns a push payload into the fields of a CorePush subclass, and turns those fields back into
 * JSON. Every constructor that takes data passes through the (Context, JSONObject) constructor,
 * which first calls the no-argument one and then fills fields from the payload's keys. The Context
 * is only needed to decrypt secured data. toString writes the fields back out as a JSON string.
 * prepareStatistics copies the payload keys that this model does not already cover into a separate
 * JSON object.
 */
package com.oblazo.android.push.models

import android.content.Context

import com.oblazo.android.commons.models.CorePush
import com.oblazo.android.commons.models.Layout
import com.oblazo.android.commons.utils.SecretDataUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Class that represents a Push notification.
 * @param jsonPush String with the JSON representation of the push.
 *
 * @constructor Constructor
 */
class Push : CorePush {

    /**
     * Holds the payload object as it was passed in, even when it has no appKey. It stays an empty
     * object when the payload is null.
     */
    var jsonPush: JSONObject = JSONObject()
        private set

    /**
     * @property action Push action.
     */
    var action: PushAction? = null
        private set
    /**
     * @property buttons ArrayList of push buttons.
     */
    var buttons: ArrayList<PushButton>? = null
        private set

    /**
     * Leaves every inherited field at its default. The other constructors build on this one and
     * then overwrite fields.
     */
    constructor() : super()

    /**
     * Parses the text with JSONObject(String), which throws JSONException on malformed input. A
     * null string gives a null payload, so no fields are set.
     */
    constructor(jsonPush: String?): this(if (jsonPush != null) JSONObject(jsonPush) else null)

    /**
     * With no Context the securedData step is skipped, so securedData keeps its default.
     */
    constructor(dataPush: JSONObject?) : this(null, dataPush)

    constructor(context: Context?, dataPush: JSONObject?): this() {
        if (dataPush != null) {
            jsonPush = dataPush
            // appKey gates all parsing. Without it only jsonPush is set, and action and buttons
            // stay null.
            if (dataPush.has("appKey")) {
                appKey = dataPush.getString("appKey")
                // id fills both id and pushId. A separate "pushId" key read later overrides
                // pushId.
                if (dataPush.has("id")) {
                    id = dataPush.getInt("id")
                    pushId = dataPush.getInt("id")
                }
                if (dataPush.has("title")) title = dataPush.getString("title")
                if (dataPush.has("body")) body = dataPush.getString("body")
                if (dataPush.has("icon")) icon = dataPush.getString("icon")
                if (dataPush.has("image")) image = dataPush.getString("image")
                if (dataPush.has("isDisposable")) isDisposable = dataPush.getBoolean("isDisposable")
                // gif may be a JSON array, a string holding array text, or one bare string. For
                // example, "a.gif" becomes ["a.gif"]. Any other type fails the cast and the
                // exception leaves the constructor.
                if (dataPush.has("gif")) {
                    var oArrayGif: Any = dataPush.get("gif")
                    var arrayGif = JSONArray()
                    if (oArrayGif is String) {
                        arrayGif = if (oArrayGif.contains("[")) {
                            JSONArray(oArrayGif)
                        } else {
                            JSONArray("[\"${oArrayGif}\"]")
                        }
                    } else {
                        arrayGif = oArrayGif as JSONArray
                    }
                    // An empty array leaves gif null rather than an empty list.
                    if (arrayGif.length() > 0) {
                        gif = ArrayList()
                        for (i in 0 until arrayGif.length()) {
                            gif?.add(arrayGif.getString(i))
                        }
                    }
                }
                // Once appKey is present, action is never null, even when the payload has no
                // action key.
                action = if (dataPush.has("action")) {
                    PushAction(dataPush.get("action"))
                } else {
                    PushAction(null)
                }
                // Unlike gif, a string here must be full JSON array text. A single value is not
                // wrapped into an array.
                if (dataPush.has("buttons")) {
                    var oArrayButtons: Any = dataPush.get("buttons")
                    var arrayButtons = JSONArray()
                    if (oArrayButtons is String) {
                        arrayButtons = JSONArray(oArrayButtons)
                    } else {
                        arrayButtons = oArrayButtons as JSONArray
                    }
                    // An empty buttons array leaves buttons null.
                    if (arrayButtons.length() > 0) {
                        buttons = ArrayList()
                        for (i in 0 until arrayButtons.length()) {
                            buttons?.add(PushButton(arrayButtons.get(i)))
                        }
                    }
                }
                // Both a missing layout and an unrecognised one end up as layout_native.
                layout = Layout.layout_native
                if (dataPush.has("layout")) {
                    layout = parseLayout(dataPush.getString("layout"))
                }
                if (dataPush.has("data")) data = dataPush.getString("data")
                // silent is true for Boolean true, for a string accepted by String.toBoolean
                // (case-insensitive "true"), or for a non-zero Int. For example, the string "1"
                // gives false, while the number 1 gives true.
                silent = if (dataPush.has("silent") && ((dataPush.get("silent") is Boolean && dataPush.getBoolean("silent")) || (dataPush.get("silent") is String && dataPush.getString("silent").toBoolean()) || (dataPush.get("silent") is Int && dataPush.getInt("silent") != 0))) {
                    true
                } else {
                    false
                }
                // With a securedKey the value is decrypted using the private key fetched through
                // the context. Without one it is stored exactly as received.
                if (dataPush.has("securedData") && context != null) {
                    securedData = if (dataPush.has("securedKey")) {
                        SecretDataUtils().decryptPush(SecretDataUtils().getPrivateKey(context), dataPush.getString("securedKey"), dataPush.getString("securedData"))
                    } else {
                        dataPush.getString("securedData")
                    }
                }
                if (dataPush.has("sendingId")) sendingId = dataPush.getString("sendingId")
                if (dataPush.has("campaignId")) campaignId = dataPush.getString("campaignId")
                // Runs after the id step, so an explicit pushId wins over id.
                if (dataPush.has("pushId")) pushId = dataPush.getInt("pushId")

                // Accepts an Int or a numeric string. A non-numeric string throws
                // NumberFormatException from toInt. Other types, such as a Long, leave the field
                // unchanged. The same rule applies to the three blocks below.
                if (dataPush.has("journeyStateId")) {
                    if (dataPush.get("journeyStateId") is Int) {
                        journeyStateId = dataPush.getInt("journeyStateId")
                    } else if (dataPush.get("journeyStateId") is String) {
                        journeyStateId = dataPush.getString("journeyStateId").toInt()
                    }
                }

                if (dataPush.has("cjCurrentStateId")) {
                    if (dataPush.get("cjCurrentStateId") is Int) {
                        cjCurrentStateId = dataPush.getInt("cjCurrentStateId")
                    } else if (dataPush.get("cjCurrentStateId") is String) {
                        cjCurrentStateId = dataPush.getString("cjCurrentStateId").toInt()
                    }
                }

                if (dataPush.has("journeyExecution")) {
                    if (dataPush.get("journeyExecution") is Int) {
                        journeyExecution = dataPush.getInt("journeyExecution")
                    } else if (dataPush.get("journeyExecution") is String) {
                        journeyExecution = dataPush.getString("journeyExecution").toInt()
                    }
                }
                if (dataPush.has("sendEventAck")) sendEventAck = dataPush.getBoolean("sendEventAck")
                if (dataPush.has("applicationId")) {
                    if (dataPush.get("applicationId") is Int) {
                        applicationId = dataPush.getInt("applicationId")
                    } else if (dataPush.get("applicationId") is String) {
                        applicationId = dataPush.getString("applicationId").toInt()
                    }
                }
            }
        }
    }

    /**
     * Parse layout from its string representation to an [Layout].
     * @param str String representing the layout.
     * @return Layout.
     */
    fun parseLayout(str: String): Layout {
        // Matching is exact and case-sensitive, so "Half_Width" maps to layout_native.
        return if ("half_width" == str) {
            Layout.half_width
        } else if ("full_width" == str) {
            Layout.full_width
        } else if ("custom" == str) {
            Layout.custom
        } else {
            Layout.layout_native
        }
    }

    /**
     * Transforms the push object into a JSON string representation.
     *
     * @return JSON String representation.
     */
    override fun toString(): String {
        // org.json drops a key when it is put with a null value, so null fields are simply missing
        // from the output.
        val jsonObject = JSONObject()

        try {
            jsonObject.put("appKey", appKey)
            jsonObject.put("id", id)
            jsonObject.put("title", title)
            jsonObject.put("body", body)
            jsonObject.put("isDisposable", isDisposable)
            if (this.icon != null) {
                jsonObject.put("icon", icon)
            }
            if (this.image != null) {
                jsonObject.put("image", image)
            }
            if (gif != null) {
                var gifJsonArray = JSONArray()
                for (gifString in gif!!) {
                    gifJsonArray = gifJsonArray.put(gifString)
                }
                jsonObject.put("gif", gifJsonArray)
            }
            if (action != null) {
                // action and each button are written as JSON strings, not nested objects.
                // PushButton's constructor accepts a String, so the buttons array can be read back
                // by the constructor above.
                jsonObject.put("action", action.toString())
            }
            if (buttons != null) {
                val buttonsJsonArray = JSONArray()
                for (button in buttons!!) {
                    buttonsJsonArray.put(button.toString())
                }
                jsonObject.put("buttons", buttonsJsonArray)
            }
            jsonObject.put("layout", layout)
            if (data != null) {
                jsonObject.put("data", data)
            }
            jsonObject.put("silent", silent)
            jsonObject.put("securedData", securedData)
            jsonObject.put("sendingId", sendingId)
            jsonObject.put("campaignId", campaignId)
            jsonObject.put("pushId", pushId)
            jsonObject.put("journeyStateId", journeyStateId)
            jsonObject.put("journeyExecution", journeyExecution)
            jsonObject.put("cjCurrentStateId", cjCurrentStateId)
            jsonObject.put("sendEventAck", sendEventAck)
            jsonObject.put("applicationId", applicationId)



        } catch (e: JSONException) {
            // A failing put leaves the keys already written in place, and that partial object is
            // still returned.
            e.printStackTrace()
        }

        return jsonObject.toString()
    }

    companion object {

        /**
         * Copies each key of oExtras that is not in the exclusion list into jsonFinal and returns
         * that same, mutated object. A null oExtras returns jsonFinal unchanged. Keys such as
         * sendingId, campaignId, pushId and journeyStateId are not excluded, so they are copied. A
         * key that already exists in jsonFinal is overwritten.
         */
        fun prepareStatistics(oExtras: JSONObject?, jsonFinal: JSONObject): JSONObject {
            val keys: Iterator<*>? = oExtras?.keys()
            while (keys?.hasNext() == true) {
                val key = keys.next() as String
                if (key != null
                    && key != "appKey"
                    && key != "StatisticService.EXTRA_PUSH_ID"
                    && key != "StatisticService.EXTRA_CLICKED_BUTTON"
                    && key != "StatisticService.EXTRA_ACTION_TOPICS"
                    && key != "action"
                    && key != "buttons"
                    && key != "id"
                    && key != "title"
                    && key != "body"
                    && key != "icon"
                    && key != "image"
                    && key != "gif"
                    && key != "layout"
                    && key != "data"
                    && key != "silent"
                    && key != "securedData"
                    && key != "securedKey"
                    && key != "isDisposable"
                    && key != "sendEventAck"
                    && key != "applicationId"
                    && key != "timezone"
                    && key != "monochrome"
                    && key != "requireInteraction"
                    && key != "contentState"
                    && key != "fromExternalUrl"
                ) {
                    // Every branch puts the same value and differs only in which put overload is
                    // chosen. Values of other types, such as nested objects, go through the last
                    // branch.
                    if (oExtras!![key] is String) {
                        jsonFinal.put(key, oExtras[key] as String)
                    } else if (oExtras[key] is Boolean) {
                        jsonFinal.put(key, oExtras[key] as Boolean)
                    } else if (oExtras[key] is Int) {
                        jsonFinal.put(key, oExtras[key] as Int)
                    } else {
                        jsonFinal.put(key, oExtras[key])
                    }
                }
            }
            return jsonFinal
        }
    }
}
