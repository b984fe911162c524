/*
 * Builds a push button from either a JSONObject or its string form, reading a label, an optional
 * action and a list of topics. Any exception during parsing is caught and printed, so the button
 * can end up partly filled or empty. toString writes those fields back out as a JSON string.
 */
package com.oblazo.android.push.models

import com.oblazo.android.commons.models.CorePushButton

import org.json.JSONArray
import org.json.JSONObject

/**
 * Class that represents the button object inside a push.
 *
 * @constructor Constructor
 */
class PushButton(dataButton: Any?): CorePushButton() {

    /**
     * @property action Button action.
     */
    var action: PushAction? = null
        private set

    init {
        if (dataButton != null) {
            try {
                // Any type other than String or JSONObject fails the cast. The catch below then
                // leaves every field at its default.
                val button: JSONObject = if (dataButton is String) JSONObject(dataButton) else dataButton as JSONObject

                if (button.has("label")) label = button.getString("label")

                if (button.has("action")) {
                    this.action = PushAction(button.get("action"))
                }
                if (button.has("topics")) {
                    val oTopicsButton = button.get("topics")
                    var topicsButton = JSONArray()
                    if (oTopicsButton is String) {
                        // Topics follow the same rules as gif in Push. A plain string such as
                        // "news" becomes ["news"].
                        topicsButton = if (oTopicsButton.contains("[")) {
                            JSONArray(oTopicsButton)
                        } else {
                            JSONArray("[\"${oTopicsButton}\"]")
                        }
                    } else {
                        topicsButton = oTopicsButton as JSONArray
                    }
                    // An empty topics array leaves topics null rather than a zero-length array.
                    if (topicsButton.length() > 0) {
                        topics = arrayOfNulls<String>(topicsButton.length())
                        for (i in 0 until topicsButton.length()) {
                            topics?.let {
                                it[i] = topicsButton.getString(i)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Transforms the button object into a JSON string representation.
     *
     * @return JSON String representation.
     */
    override fun toString(): String {
        val jsonObject = JSONObject()

        jsonObject.put("label", label)
        jsonObject.put("action", action.toString())
        // When topics is null, org.json removes the key, so the output has no "topics" entry.
        jsonObject.put("topics", topics?.let { JSONArray(it.toList()) })

        return jsonObject.toString()
    }

    companion object
}
