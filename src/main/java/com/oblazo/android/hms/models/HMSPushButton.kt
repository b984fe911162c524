/*
 * Builds a push button from a JSON object or its text, copying label, a nested action and topics
 * onto the inherited CorePushButton fields. Topics given as one plain string become a single
 * topic.
 */
package com.oblazo.android.hms.models

import com.oblazo.android.commons.models.CorePushButton

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HMSPushButton: CorePushButton {

    var action: HMSPushAction? = null
        private set

    /**
     * A null obj leaves every field unset; a non-JSON string throws JSONException and any other
     * non-JSONObject value throws ClassCastException.
     */
    @Throws(JSONException::class)
    constructor(obj: Any?) : super() {
        if (obj != null) {
            var jsonObject = JSONObject()
            jsonObject = if (obj is String) {
                JSONObject(obj)
            } else {
                obj as JSONObject
            }
            if (jsonObject.has("label")) {
                this.label = jsonObject.getString("label")
            }
            if (jsonObject.has("action")) {
                action = HMSPushAction(jsonObject["action"])
            }
            if (jsonObject.has("topics")) {
                val objTopics = jsonObject["topics"]
                var jsonArray = JSONArray()
                // For example "news" gives ["news"], while "[\"a\",\"b\"]" is parsed as two
                // topics; an empty array leaves topics unchanged.
                jsonArray = if (objTopics is String) {
                    if (objTopics.startsWith("[")) {
                        JSONArray(objTopics)
                    } else {
                        JSONArray("[\"$objTopics\"]")
                    }
                } else {
                    objTopics as JSONArray
                }
                if (jsonArray.length() > 0) {
                    this.topics = arrayOfNulls(jsonArray.length())

                    for (i in 0 until jsonArray.length()) {
                        this.topics?.set(i, jsonArray.getString(i))
                    }
                }
            }
        }
    }

    companion object
}
