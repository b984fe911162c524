/*
 * Holds an external app's id, name and Android code, built from explicit values or from a JSON
 * object. The JSON constructor first delegates with id 0 and null strings, then overwrites each
 * field only when its key is present.
 */
package com.oblazo.android.commons.models

import org.json.JSONException
import org.json.JSONObject

/**
 * Core External Apps
 *
 * Representation of the external app that has requested a event management
 *
 *
 */
class CoreExternalApp {

    // region Constants

    private val JSON_ID = "id"
    private val JSON_NAME = "name"
    private val JSON_ANDROID_CODE = "androidCode"

    // endregion

    // region Properties
    private var id: Int
    private var name: String? = null
    private var androidCode: String? = null

    // endregion

    // region Initialization

    constructor(id: Int, name: String?, androidCode: String?) {
        this.id = id
        this.name = name
        this.androidCode = androidCode
    }

    // endregion

    constructor(json: JSONObject?) : this(0, null, null) {
        if (json != null) {
            try {
                if (json.has(JSON_ID)) {
                    // Accepts the id as a string or a number, so "42" and 42 both give 42.
                    id = if (json.get(JSON_ID) is String) {
                        (json.getString(JSON_ID).toInt())
                    } else {
                        (json.getInt(JSON_ID))
                    }
                }

                if (json.has(JSON_NAME)) {
                    name = (json.getString(JSON_NAME))
                }

                if (json.has(JSON_ANDROID_CODE)) {
                    androidCode = (json.getString(JSON_ANDROID_CODE))
                }

            } catch (e: JSONException) {
                // A JSONException ends parsing early, so fields after the failing key keep their
                // defaults.
                e.printStackTrace()
            }

        }
    }
}
