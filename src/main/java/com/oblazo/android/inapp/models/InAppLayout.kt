/*
 * Holds the layout of an in-app message: body, type and image text, size and spacing strings, and
 * InAppLayoutFeatures for the title, button and background colour. The JSON constructor starts
 * with every field null and fills only the keys present. It passes the nested title, button and
 * background values through InAppModelUtils.convertToJsonObject before wrapping them. toString
 * rebuilds a JSON object from the non-null fields and nests each features object as its string
 * form rather than as an object. Only borderRadius can be read from outside.
 */
package com.oblazo.android.inapp.models

import com.oblazo.android.inapp.Utils.InAppModelUtils
import org.json.JSONObject

internal class InAppLayout {

    constructor(
        body: String?,
        type: String?,
        image: String?,
        title: InAppLayoutFeatures?,
        width: String?,
        button: InAppLayoutFeatures?,
        height: String?,
        padding: String?,
        borderRadius: String?,
        backgroundColor: InAppLayoutFeatures?
    ) {
        this.body = body
        this.type = type
        this.image = image
        this.title = title
        this.width = width
        this.button = button
        this.height = height
        this.padding = padding
        this.borderRadius = borderRadius
        this.backgroundColor = backgroundColor
    }

    companion object {
        private var BODY = "body"
        private var TYPE = "type"
        private var IMAGE = "image"
        private var TITLE = "title"
        private var WIDTH = "width"
        private var HEIGHT = "height"
        private var PADDING = "padding"
        private var BORDER_RADIUS = "borderRadius"
        private var BUTTON = "button"
        private var BACKGROUND_COLOR = "backgroundColor"
    }

    private var body: String? = null
    private var type: String? = null
    private var image: String? = null
    private var title: InAppLayoutFeatures? = null
    private var width: String? = null
    private var button: InAppLayoutFeatures? = null
    private var height: String? = null
    private var padding: String? = null
    var borderRadius: String? = null
        private set
    private var backgroundColor: InAppLayoutFeatures? = null

    /**
     * Keys are added only for non-null fields, so an empty layout gives {}.
     */
    override fun toString(): String {
        val json = JSONObject().apply {
            body?.let { put(BODY, it) }
            type?.let { put(TYPE, it) }
            image?.let { put(IMAGE, it) }
            title?.let { put(TITLE, it.toString()) }
            width?.let { put(WIDTH, it) }
            height?.let { put(HEIGHT, it) }
            padding?.let { put(PADDING, it) }
            borderRadius?.let { put(BORDER_RADIUS, it) }
            button?.let { put(BUTTON, it.toString()) }
            backgroundColor?.let { put(BACKGROUND_COLOR, it.toString()) }
        }
        return json.toString()
    }

    /**
     * Nothing here catches JSONException, so a failing getString reaches the caller.
     */
    constructor(json: JSONObject?) : this(null, null, null, null, null, null, null, null, null, null) {
        json?.let {
            if (json.has(BODY)) this.body = json.getString(BODY)
            if (json.has(TYPE)) this.type = json.getString(TYPE)
            if (json.has(IMAGE)) this.image = json.getString(IMAGE)
            if (json.has(TITLE)) this.title = InAppModelUtils.convertToJsonObject(json.get(TITLE)).run {
                InAppLayoutFeatures(this)
            }
            if (json.has(WIDTH)) this.width = json.getString(WIDTH)
            if (json.has(HEIGHT)) this.height = json.getString(HEIGHT)
            if (json.has(PADDING)) this.padding = json.getString(PADDING)
            if (json.has(BORDER_RADIUS)) this.borderRadius = json.getString(BORDER_RADIUS)
            if (json.has(BUTTON)) this.button = InAppModelUtils.convertToJsonObject(json.get(BUTTON))
                .run {
                    InAppLayoutFeatures(this)
                }
            // The background colour is read only when the value's text is longer than seven
            // characters. For example, a value whose text is "abcdefg" is ignored and
            // backgroundColor stays null, while {"r":"1"} (nine characters) is converted.
            if (json.has(BACKGROUND_COLOR) && json.get(BACKGROUND_COLOR).toString().length > 7)
                this.backgroundColor = InAppModelUtils.convertToJsonObject(json.get(BACKGROUND_COLOR)).run {
                    InAppLayoutFeatures(this)
                }
        }
    }

}
