/*
 * Builds a push message model from a JSON payload: push() copies each recognised key onto the
 * inherited CorePush fields and onto the action and buttons held here, and toString() writes those
 * fields back out as JSON text. Only the constructor taking a JSONObject calls push(); the string
 * constructor just keeps and parses the text. Nested values may arrive as JSON text or as parsed
 * objects, so each list-like key is turned into a JSONArray before its elements are copied.
 */
package com.oblazo.android.hms.models

import android.content.Context
import com.oblazo.android.commons.models.CorePush
import com.oblazo.android.commons.models.Layout
import com.oblazo.android.commons.utils.SecretDataUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HMSPush: CorePush {

    private val jsonString: String?

    var action: HMSPushAction?
        private set
    /**
     * Stays null until push() sees a non-empty "buttons" array; an empty array leaves it as it
     * was.
     */
    var buttons: ArrayList<HMSPushButton>?
        private set

    private var json: JSONObject? = null
    var jsonPush: JSONObject = JSONObject()
        private set

    /**
     * Throws JSONException when jsonStr is not a valid JSON object; a null jsonStr skips parsing
     * and leaves json null.
     */
    @Throws(JSONException::class)
    constructor(jsonStr: String?) : super() {
        this.jsonString = jsonStr
        this.action = null
        this.buttons = null
        jsonPush = JSONObject()
        if (jsonStr != null) {
            json = JSONObject(jsonStr)
        }
    }

    /**
     * Delegates with the object's text, so the payload is parsed again in the primary constructor,
     * then fills the fields through push(); a null object leaves them empty.
     */
    @Throws(JSONException::class)
    constructor(context: Context?, jsonNewPush: JSONObject?): this(jsonNewPush?.toString()) {
        push(context, jsonNewPush)
    }

    /**
     * Matches exact lowercase names only; anything else, such as "Full_Width" or an empty string,
     * falls back to layout_native.
     */
    fun parseLayout(strLayout: String): Layout {
        return if ("half_width" == strLayout) {
            Layout.half_width
        } else if ("full_width" == strLayout) {
            Layout.full_width
        } else if ("custom" == strLayout) {
            Layout.custom
        } else {
            Layout.layout_native
        }
    }

    /**
     * A null payload changes nothing, and a payload without "appKey" only replaces jsonPush.
     * Absent keys keep the field's earlier value, except action and layout, which every call with
     * an appKey resets.
     */
    @Throws(JSONException::class)
    fun push(context: Context?, jsonPush: JSONObject?) {
        if (jsonPush != null) {
            this.jsonPush = jsonPush
            if (jsonPush.has("appKey")) {
                this.appKey = jsonPush.getString("appKey")
                // Both id and pushId come from "id" here; a later "pushId" key overrides pushId,
                // so this order decides which value wins.
                if (jsonPush.has("id")) {
                    this.id = jsonPush.getInt("id")
                    this.pushId = jsonPush.getInt("id")
                }
                if (jsonPush.has("title")) {
                    this.title = jsonPush.getString("title")
                }
                if (jsonPush.has("body")) {
                    this.body = jsonPush.getString("body")
                }
                if (jsonPush.has("icon")) {
                    this.icon = jsonPush.getString("icon")
                }
                if (jsonPush.has("image")) {
                    this.image = jsonPush.getString("image")
                }
                if (jsonPush.has("isDisposable")) {
                    this.isDisposable = jsonPush.getBoolean("isDisposable")
                }
                if (jsonPush.has("gif")) {
                    val gif = jsonPush.get("gif")
                    val gifArray: JSONArray
                    // A string starting with "[" is parsed as an array and any other string
                    // becomes one element, e.g. "a.gif" gives ["a.gif"]; a value that is neither a
                    // string nor a JSONArray throws ClassCastException.
                    gifArray = if (gif is String) {
                        if (gif.startsWith("[")) {
                            JSONArray(gif)
                        } else {
                            JSONArray("[\"$gif\"]")
                        }
                    } else {
                        gif as JSONArray
                    }
                    // An empty array leaves gif untouched rather than setting an empty list.
                    if (gifArray.length() > 0) {
                        this.gif = ArrayList()
                        for (i in 0 until gifArray.length()) {
                            this.gif?.add(gifArray.getString(i))
                        }
                    }
                }
                // Without an "action" key the action is still built, from null, so it is non-null
                // after any push with an appKey.
                if (jsonPush.has("action")) this.action = HMSPushAction(jsonPush["action"]) else this.action = HMSPushAction(null)
                if (jsonPush.has("buttons")) {
                    var buttons: JSONArray? = null
                    val buttonsJson = jsonPush["buttons"]
                    // Unlike gif, a string here must be JSON array text; it is not wrapped as a
                    // single element.
                    buttons = if (buttonsJson is String) {
                        JSONArray(buttonsJson)
                    } else {
                        buttonsJson as JSONArray
                    }
                    if (buttons.length() > 0) {
                        this.buttons = ArrayList()
                        for (i in 0 until buttons.length()) {
                            this.buttons?.add(HMSPushButton(buttons[i]))
                        }
                    }
                }
                // Reset first so a layout from an earlier call does not survive when the key is
                // missing.
                layout = Layout.layout_native
                if (jsonPush.has("layout")) {
                    val stringLayout = jsonPush.getString("layout")
                    layout = parseLayout(stringLayout)
                }
                if (jsonPush.has("data")) {
                    data = jsonPush.getString("data")
                }
                // True only for Boolean true, a String that toBoolean reads as true ("TRUE" works,
                // "1" does not) or a nonzero Int; any other type, such as 1.0, gives false.
                this.silent = (
                        (jsonPush.has("silent")
                                && (jsonPush["silent"] is Boolean && jsonPush.getBoolean("silent")
                                || jsonPush["silent"] is String && jsonPush.getString("silent").toBoolean()
                                || jsonPush["silent"] is Int && jsonPush.getInt("silent") != 0)))
                // Skipped entirely without a context. With "securedKey" the value goes through
                // decryptPush with the key from getPrivateKey; without it the text is stored
                // unchanged.
                if (jsonPush.has("securedData") && context != null) {
                    val decodeData: String? = if (jsonPush.has("securedKey")) {
                        val key = jsonPush.getString("securedKey")
                        val data = jsonPush.getString("securedData")
                        SecretDataUtils().decryptPush(SecretDataUtils().getPrivateKey(context), key, data)
                    } else {
                        jsonPush.getString("securedData")
                    }
                    this.securedData = decodeData
                }
                if (jsonPush.has("sendingId")) {
                    this.sendingId = jsonPush.getString("sendingId")
                }
                if (jsonPush.has("campaignId")) {
                    this.campaignId = jsonPush.getString("campaignId")
                }
                if (jsonPush.has("pushId")) {
                    this.pushId = jsonPush.getInt("pushId")
                }
                // Accepts an Int or a numeric String, e.g. "42" gives 42; a non-numeric string
                // throws NumberFormatException and other types leave the field as it was. The two
                // blocks below follow the same rule.
                if (jsonPush.has("journeyStateId")) {
                    if (jsonPush.get("journeyStateId") is Int) {
                        this.journeyStateId = jsonPush.getInt("journeyStateId")
                    } else if (jsonPush.get("journeyStateId") is String) {
                        this.journeyStateId = jsonPush.getString("journeyStateId").toInt()
                    }
                }
                if (jsonPush.has("cjCurrentStateId")) {
                    if (jsonPush.get("cjCurrentStateId") is Int) {
                        this.cjCurrentStateId = jsonPush.getInt("cjCurrentStateId")
                    } else if (jsonPush.get("cjCurrentStateId") is String) {
                        this.cjCurrentStateId = jsonPush.getString("cjCurrentStateId").toInt()
                    }
                }
                if (jsonPush.has("journeyExecution")) {
                    if (jsonPush.get("journeyExecution") is Int) {
                        this.journeyExecution = jsonPush.getInt("journeyExecution")
                    } else if (jsonPush.get("journeyExecution") is String) {
                        this.journeyExecution = jsonPush.getString("journeyExecution").toInt()
                    }
                }
            }
        }
    }

    /**
     * Serialises the current fields, not the stored payload, so keys push() does not read are
     * dropped. Action and each button are written as their own string forms. A JSONException is
     * printed and whatever was added so far is returned.
     */
    override fun toString(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("appKey", appKey)
            jsonObject.put("id", id)
            jsonObject.put("title", title)
            jsonObject.put("body", body)
            jsonObject.put("isDisposable", isDisposable)
            if (icon != null) jsonObject.put("icon", icon)
            if (image != null) jsonObject.put("image", image)
            if (gif != null) {
                var jsonArray = JSONArray()
                for (gifUrl in gif!!) {
                    jsonArray = jsonArray.put(gifUrl)
                }
                jsonObject.put("gif", jsonArray)
            }
            if (action != null) jsonObject.put("action", action!!.toString())
            if (buttons != null) {
                val buttonsArray = JSONArray()
                for (button in buttons!!) {
                    buttonsArray.put(button.toString())
                }
                jsonObject.put("buttons", buttonsArray)
            }
            jsonObject.put("layout", layout)
            if (data != null) jsonObject.put("data", data)
            jsonObject.put("silent", silent)
            // In org.json, putting a null value removes the key, so null fields from here on are
            // left out of the output.
            jsonObject.put("securedData", securedData)
            jsonObject.put("sendingId", sendingId)
            jsonObject.put("campaignId", campaignId)
            jsonObject.put("pushId", pushId)
            jsonObject.put("journeyStateId", journeyStateId)
            jsonObject.put("journeyExecution", journeyExecution)
            jsonObject.put("cjCurrentStateId", cjCurrentStateId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    companion object
}
