/*
 * Stores a size, a text and four colour channel strings for one styled layout element. The JSON
 * constructor reads size and text at the top level and reads the channels only from a nested color
 * object, ignoring color when it is not an object. toString writes the channels as top-level a, b,
 * g and r keys.
 */
package com.oblazo.android.inapp.models

import org.json.JSONObject

internal class InAppLayoutFeatures(
    size: String?,
    text: String?,
    alpha: String?,
    blue: String?,
    green: String?,
    red: String?
) {
    private var size: String? = size
    private var text: String? = text
    private var alpha: String? = alpha
    private var blue: String? = blue
    private var green: String? = green
    private var red: String? = red

    companion object {}

    override fun toString(): String {
        val json = JSONObject().apply {
            size?.let { put("size", it) }
            text?.let { put("text", it) }
            alpha?.let { put("a", it) }
            blue?.let { put("b", it) }
            green?.let { put("g", it) }
            red?.let { put("r", it) }
        }
        return json.toString()
    }

    constructor(json: JSONObject?) : this(null, null, null, null, null, null) {
        json?.let {
            if (json.has("size")) this.size = json.getString("size")
            if (json.has("text")) this.text = json.getString("text")
            // A missing channel key leaves that channel null, so a partial colour such as
            // {"r":"1"} sets red only.
            if (json.has("color")) {
                val color = json.get("color");
                if (color is JSONObject) {
                    if (color.has("a")) this.alpha = color.getString("a")
                    if (color.has("b")) this.blue = color.getString("b")
                    if (color.has("g")) this.green = color.getString("g")
                    if (color.has("r")) this.red = color.getString("r")
                }
            }
        }
    }

}
