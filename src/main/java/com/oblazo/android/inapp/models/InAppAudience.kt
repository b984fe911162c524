/*
 * Holds a list of audience strings and a lastUpdate string parsed from JSON, and serializes them
 * back through toJson and toString. Both fields stay null when their keys are absent, and toJson
 * omits null fields, so a round trip keeps which keys were present.
 */
package com.oblazo.android.inapp.models

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

/**
 * Audience list data class.
 */
class InAppAudience {
    private val TAG = "[IND]InAppAudience"
    /**
     * Returns the audiences list.
     */
    var audiences: ArrayList<String>? = null
        private set

    /**
     * Returns the lastUpdate from audiences list.
     */
    var lastUpdate: String? = null
        private set

    /**
     * InAppAudience.
     *
     * @param jsonObject   InAppAudience serialized object.
     */
    internal constructor(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            if (jsonObject.has("audiences")) {
                // When the key exists but its value is not an array, the list stays empty rather
                // than null.
                audiences = ArrayList()
                if (jsonObject["audiences"] is JSONArray) {
                    val jsonArray = jsonObject.getJSONArray("audiences")
                    for (i in 0 until jsonArray.length()) {
                        // Each element is stored through toString, so a number such as 7 becomes
                        // "7".
                        audiences?.add(jsonArray[i].toString())
                    }
                }
            }
            if (jsonObject.has("lastUpdate")) {
                lastUpdate = jsonObject.getString("lastUpdate")
            }
        }
    }

    /**
     * InAppAudience.
     *
     * @param jsonString   InAppAudience serialized object.
     */
    internal constructor(jsonString: String) : this(JSONObject(jsonString))

    /**
     * Gets InAppAudience.
     *
     * @return object serialize
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        // An empty list is still written, as [].
        if (audiences != null) {
            val jsonArray = JSONArray()
            for (platform in audiences!!) {
                jsonArray.put(platform)
            }
            jsonObject.put("audiences", jsonArray)
        }
        if (lastUpdate != null) {
            jsonObject.put("lastUpdate", lastUpdate)
        }
        return jsonObject
    }

    override fun toString(): String {
        return toJson().toString()
    }

}
