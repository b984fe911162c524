/*
 * Counts how many times an in-app message was shown and clicked and whether it was dismissed, and
 * round-trips these through JSON text using the same three keys.
 */
package com.oblazo.android.inapp.models

import org.json.JSONException
import org.json.JSONObject

internal class InAppShow(
    var timesShowed: Int = 0,
    var timesClicked: Int = 0,
    var wasDismissed: Boolean = false
) {
    companion object

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("timesShowed", timesShowed)
            put("timesClicked", timesClicked)
            put("wasDismissed", wasDismissed)
        }
    }

    override fun toString(): String {
        return toJson().toString()
    }

    @Throws(JSONException::class)
    constructor(jsonString: String) : this(0, 0, false) {
        // An empty string keeps the defaults 0, 0 and false. Any other text must parse as a JSON
        // object or JSONException is thrown, and missing keys keep their defaults.
        if (jsonString != "") {
            JSONObject(jsonString).apply {
                if (has("timesShowed")) this@InAppShow.timesShowed = getInt("timesShowed")
                if (has("timesClicked")) this@InAppShow.timesClicked = getInt("timesClicked")
                if (has("wasDismissed")) this@InAppShow.wasDismissed = getBoolean("wasDismissed")
            }
        }
    }
}
