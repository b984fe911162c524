/*
 * Targeting filters for an in-app: platforms, areas, audience, topics, external apps, device
 * codes, device types, browser types and two flags. They are built either from explicit values or
 * from JSON. The JSON constructor first sets every field to null or false through the primary
 * constructor, then fills only the keys that are present. toJSON writes them back: platforms goes
 * in as the list itself, while the other lists and objects go in as their toString text, and both
 * flags are always written.
 */
package com.oblazo.android.inapp.models

import android.content.Context

import com.oblazo.android.commons.models.CoreExternalApp
import com.oblazo.android.commons.utils.Log

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Filters data class.
 */
internal class InAppFilters {
    /**
     * Used only when the JSON constructor logs a parse failure.
     */
    private val TAG = "[IND]InAppFilters"
    /**
     * For each nullable field, null means the key was absent or never parsed.
     */
    private var platforms: ArrayList<String?>? = null
    private var areas: ArrayList<Int?>? = null
    private var audience: JSONObject? = null
    private var topics: InAppFiltersTopics? = null
    private var externalApps: ArrayList<CoreExternalApp?>? = null
    private var deviceCodes: ArrayList<String?>? = null
    /**
     * False unless "deviceCodesActive" is present.
     */
    private var deviceCodesActive = false
    private var deviceTypes: ArrayList<String?>? = null
    private var browserTypes: ArrayList<String?>? = null
    private var activePushDevices = false

    /**
     * Creates a [InAppFilters] object.
     *
     * @param platforms
     * @param areas
     * @param audience
     * @param topics
     * @param externalApps
     * @param deviceCodes
     */
    constructor(platforms: ArrayList<String?>?, areas: ArrayList<Int?>?, audience: JSONObject?, topics: InAppFiltersTopics?,
                        externalApps: ArrayList<CoreExternalApp?>?, deviceCodes: ArrayList<String?>?, deviceCodesActive: Boolean,
                        deviceTypes: ArrayList<String?>?, browserTypes: ArrayList<String?>?, activePushDevices: Boolean) {
        this.platforms = platforms
        this.areas = areas
        this.audience = audience
        this.topics = topics
        this.externalApps = externalApps
        this.deviceCodes = deviceCodes
        this.deviceCodesActive = deviceCodesActive
        this.deviceTypes = deviceTypes
        this.browserTypes = browserTypes
        this.activePushDevices = activePushDevices
    }

    /**
     * Creates a [InAppFilters] object.
     *
     * @param context
     * @param jsonObject
     */
    constructor(context: Context, jsonObject: JSONObject?) : this(null, null, null, null, null, null, false, null, null, false) {
        // Any exception, not only JSONException, is logged and stops parsing. Fields set before it
        // keep their values and later ones keep null or false; for example, a non-integer in
        // "areas" leaves audience, topics and the lists after it null while keeping platforms.
        try {
            if (jsonObject != null) {
                if (jsonObject.has(JSON_PLATFORMS)) {
                    val platforms = jsonObject.getJSONArray(JSON_PLATFORMS)
                    this.platforms = jsonArrayToArrayListString(platforms)
                }
                if (jsonObject.has(JSON_AREAS)) {
                    val areas = jsonObject.getJSONArray(JSON_AREAS)
                    this.areas = jsonArrayToArrayListInt(areas)
                }
                if (jsonObject.has(JSON_AUDIENCE)) {
                    audience = jsonObject.getJSONObject(JSON_AUDIENCE)
                }
                if (jsonObject.has(JSON_TOPICS)) {
                    topics = InAppFiltersTopics(context, jsonObject.getJSONObject(JSON_TOPICS))
                }
                if (jsonObject.has(JSON_EXTERNAL_APPS)) {
                    val arrayJson = jsonObject.getJSONArray(JSON_EXTERNAL_APPS)
                    // The list is created before the loop, so a failure partway through leaves it
                    // partly filled.
                    externalApps = ArrayList()
                    for (i in 0 until arrayJson.length()) {
                        externalApps?.add(CoreExternalApp(arrayJson.getJSONObject(i)))
                    }
                }
                if (jsonObject.has(JSON_DEVICE_CODES)) {
                    val arrayJson = jsonObject.getJSONArray(JSON_DEVICE_CODES)
                    deviceCodes = jsonArrayToArrayListString(arrayJson)
                }
                if (jsonObject.has(JSON_DEVICE_CODES_ACTIVE)) {
                    deviceCodesActive = jsonObject.getBoolean(JSON_DEVICE_CODES_ACTIVE)
                }
                if (jsonObject.has(JSON_DEVICE_TYPES)) {
                    val arrayJson = jsonObject.getJSONArray(JSON_DEVICE_TYPES)
                    deviceTypes = jsonArrayToArrayListString(arrayJson)
                }
                if (jsonObject.has(JSON_BROWSER_TYPES)) {
                    val arrayJson = jsonObject.getJSONArray(JSON_BROWSER_TYPES)
                    browserTypes = jsonArrayToArrayListString(arrayJson)
                }
                if (jsonObject.has(JSON_ACTIVE_PUSH_DEVICES)) {
                    activePushDevices = jsonObject.getBoolean(JSON_ACTIVE_PUSH_DEVICES)
                }
            }
        } catch (e: Exception) {
            Log(TAG, context).e(e.localizedMessage)
        }
    }

    /**
     * Copies elements in order; getInt throws JSONException for an element it cannot read as an
     * int, and an empty array gives an empty list.
     */
    private fun jsonArrayToArrayListInt(array: JSONArray): ArrayList<Int?> {
        val list = ArrayList<Int?>()
        var i = 0
        val length = array.length()
        while (i < length) {
            list.add(array.getInt(i))
            i++
        }
        return list
    }

    /**
     * Copies elements in order through getString; an empty array gives an empty list.
     */
    private fun jsonArrayToArrayListString(array: JSONArray): ArrayList<String?> {
        val list = ArrayList<String?>()
        var i = 0
        val length = array.length()
        while (i < length) {
            list.add(array.getString(i))
            i++
        }
        return list
    }

    /**
     * Keys are written only for non-null fields. Areas also needs at least one entry, and topics
     * needs a non-empty topics.toJSON(). Parsing {"areas":[]} and calling this gives only the two
     * flags, both false.
     */
    fun toJSON(): JSONObject {
        val jsonObject = JSONObject()
        try {
            if (platforms != null) {
                jsonObject.put(JSON_PLATFORMS, platforms)
            }
            if (areas != null && areas!!.size > 0) {
                // The list's toString text is stored, for example "[1, 2]" as a string rather than
                // a JSON array.
                jsonObject.put(JSON_AREAS, areas.toString())
            }
            if (audience != null) {
                // The audience is stored as its JSON text in a string, not as a nested object.
                jsonObject.put(JSON_AUDIENCE, audience.toString())
            }
            if (topics != null && topics!!.toJSON().length() > 0) {
                jsonObject.put(JSON_TOPICS, topics.toString())
            }
            if (externalApps != null) {
                jsonObject.put(JSON_EXTERNAL_APPS, externalApps.toString())
            }
            if (deviceCodes != null) {
                jsonObject.put(JSON_DEVICE_CODES, deviceCodes.toString())
            }
            jsonObject.put(JSON_DEVICE_CODES_ACTIVE, deviceCodesActive)
            if (deviceTypes != null) {
                jsonObject.put(JSON_DEVICE_TYPES, deviceTypes.toString())
            }
            if (browserTypes != null) {
                jsonObject.put(JSON_BROWSER_TYPES, browserTypes.toString())
            }
            jsonObject.put(JSON_ACTIVE_PUSH_DEVICES, activePushDevices)
        } catch (e: JSONException) {
            // A failing put leaves only the keys written before it.
            e.printStackTrace()
        }
        return jsonObject
    }

    override fun toString(): String {
        return toJSON().toString()
    }

    /**
     * These key names are shared by the JSON constructor and toJSON, so parsing and writing use
     * the same keys.
     */
    companion object {
        private const val JSON_PLATFORMS = "platforms"
        private const val JSON_AREAS = "areas"
        private const val JSON_AUDIENCE = "audience"
        private const val JSON_TOPICS = "topics"
        private const val JSON_EXTERNAL_APPS = "externalApps"
        private const val JSON_DEVICE_CODES = "deviceCodes"
        private const val JSON_DEVICE_CODES_ACTIVE = "deviceCodesActive"
        private const val JSON_DEVICE_TYPES = "deviceTypes"
        private const val JSON_BROWSER_TYPES = "browserTypes"
        private const val JSON_ACTIVE_PUSH_DEVICES = "activePushDevices"
    }
}
