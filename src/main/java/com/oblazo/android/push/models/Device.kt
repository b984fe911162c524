/*
 * Describes this device for the push service. The constructors fill every field from preferences,
 * Build, TelephonyManager and the package manager through device(context). The JSON constructors
 * then overlay whatever a JSONObject or a JSON string carries, so values in the JSON win over the
 * gathered ones. The JSONObject overlay also writes external apps and the enabled flag back to
 * preferences, while the string overlay does not. toJson and toString serialize the result, and
 * deviceCallback builds a smaller JSON with only the ID, enabled flag and external apps, read
 * straight from preferences.
 */
package com.oblazo.android.push.models

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import com.oblazo.android.commons.models.CoreDevice
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.DeviceUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.commons.utils.Utils
import com.oblazo.android.push.utils.PushPreferenceUtils
import java.io.Serializable
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Device : CoreDevice, Serializable {
    /**
     * Set only by the constructors and left out of Java serialization. setExternalCode needs this
     * context, so it works only on an instance built through a constructor.
     */
    @Transient
    private lateinit var context: Context

    companion object {
        private const val TAG = "[IND]Device"
        private const val JSON_PUSH_TOKEN = "pushToken"
        private const val JSON_EXTERNAL_APPS = "externalApps"


        /**
         * Builds JSON with deviceId and enabled from preferences, plus externalApps when some are
         * stored. If the stored text does not parse as a JSON array, a warning is logged and the
         * JSON is returned without that key.
         */
        @Throws(JSONException::class)
        fun deviceCallback(context: Context): JSONObject {
            val log = Log(TAG, context)
            val json = JSONObject()
            //Device id
            json.put("deviceId", CorePreferenceUtils.getDeviceId(context))
            // The enabled flag comes from preferences, which the JSONObject overlay keeps updated.
            json.put("enabled", PushPreferenceUtils.getDeviceEnabled(context))
            //External apps
            try {
                if (PushPreferenceUtils.getExternalApps(context) != null) {
                    val arrayExternalApp =
                        JSONArray(PushPreferenceUtils.getExternalApps(context))
                    json.put(JSON_EXTERNAL_APPS, arrayExternalApp)
                }
            } catch (ne: NullPointerException) {
                log.w(ne.localizedMessage).writeLog()
                ne.printStackTrace()
            } catch (e: Exception) {
                log.w(e.localizedMessage).writeLog()
                e.printStackTrace()
            }
            return json
        }

        /**
         * Get device Id from Json.
         *
         * @param jsonDevice the JSON with device data.
         * @return String
         */
        @Throws(JSONException::class)
        fun getDeviceIdFromJson(jsonDevice: JSONObject): String? {
            // Null when the key is absent.
            var deviceId: String? = null
            if (jsonDevice.has("deviceId")) {
                deviceId = jsonDevice.getString("deviceId")
            }
            return deviceId
        }

        /**
         * Build a device from the stored preferences and apply the enabled flag.
         *
         * @param appContext   AppContext to access to preferences.
         * @param deviceUpdate The device to update.
         * @param enable       1 to enable, -1 to leave unchanged, any other value to disable.
         * @return the device built from preferences
         */
        fun updatePreferencesDevice(
            appContext: Context,
            deviceUpdate: Device,
            enable: Int
        ): Device {
            // The empty string makes the string constructor skip parsing, so the device holds only
            // preference and system values. For example, enable 1 sets enabled to true, enable 0
            // sets it to false, and -1 leaves the value the base class started with.
            val device = Device(appContext, "")
            try {
                if (enable != -1) {
                    device.enabled = enable == 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return device
        }
    }

    /**
     * Filled from preferences by device(context) and replaced by a pushToken key in the string
     * overlay. toJson omits it when null.
     */
    var pushToken: String? = null
    /**
     * Entries are nullable because the preference fallback in the string overlay allocates the
     * array full of nulls before filling each slot. toJson writes only each entry's id.
     */
    private var externalApps: Array<ExternalApp?>? = null

    /**
     * Constructor to use in the app
     *
     * @param context Context to use
     */
    constructor(context: Context) : super() {
        this.context = context
        // Populates every field before any JSON overlay, so the secondary constructors start from
        // a complete device.
        device(context)
    }

    /**
     * Constructor to get the device from a JSONObject
     *
     * @param context    Context to use
     * @param jsonDevice The JSONObject with the device
     */
    constructor(context: Context, jsonDevice: JSONObject) : this(context) {
        // device(context, jsonDevice) runs device(context) again before it overlays, so this
        // constructor gathers the defaults twice.
        device(context, jsonDevice)
    }

    /**
     * Constructor to get the device from a String with Json format
     *
     * @param context    Context to use
     * @param jsonDevice The String with the device in a JSON format
     */
    constructor(context: Context, jsonDevice: String) : this(context) {
        // An empty string leaves the gathered values untouched.
        device(context, jsonDevice)
    }

    /**
     * Init device with context data
     *
     * @param context App context
     */
    fun device(context: Context) {
        val log = Log(TAG, context)
        deviceId = CorePreferenceUtils.getDeviceId(context)
        pushToken = PushPreferenceUtils.getPushToken(context)
        try {
            // Loaded only while the array is still null, so later calls keep an array that an
            // earlier call or overlay already set.
            if (externalApps == null && PushPreferenceUtils.getExternalApps(context) != null) {
                val jsonArrayExternalApps =
                    JSONArray(PushPreferenceUtils.getExternalApps(context))
                externalApps = ExternalApp.createArrayToPutMethod(context, jsonArrayExternalApps)
            }
        } catch (e: JSONException) {
            log.w(e.localizedMessage).writeLog()
            e.printStackTrace()
        } catch (ne: NullPointerException) {
            log.w(ne.localizedMessage).writeLog()
            ne.printStackTrace()
        } catch (e: Exception) {
            log.w(e.localizedMessage).writeLog()
            e.printStackTrace()
        }
        // The Harmony preference switches the reported platform. Every field from here down is
        // recomputed on each call.
        platform = if(CorePreferenceUtils.getHarmonyEnabled(context)) "harmony" else "android"
        version = "5.25.0"
        productName = CorePreferenceUtils.getProductName(context)
        productVersion = CorePreferenceUtils.getProductVersion(context)
        osName = "Android"
        osVersion = Build.VERSION.RELEASE
        // For example, release 14 on SDK 34 gives "14 (SDK:34)".
        osVersion += " (SDK:" + Build.VERSION.SDK_INT + ")"
        deviceBrand = Build.BRAND.uppercase(Locale.getDefault())
        deviceModel = Build.MODEL.uppercase(Locale.getDefault())
        // This default stays if the telephony service is missing, the cast fails, or the operator
        // name is null or empty. Failures are only logged.
        operator = "unknown"
        try {
            val tm =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (tm.networkOperatorName != null && tm.networkOperatorName != "") operator =
                tm.networkOperatorName
        } catch (e: Exception) {
            log.w(e.localizedMessage).writeLog()
            e.printStackTrace()
        }
        // Utils.isTablet chooses between the two device types.
        deviceType = if (Utils.isTablet(context)){
            "tablet"
        } else {
            "mobile"
        }
        try {
            val pinfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            // Read from this app's own package info. If the lookup fails, appVersion keeps its
            // previous value, and toJson omits it when null.
            appVersion = pinfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            log.w(e.localizedMessage).writeLog()
            e.printStackTrace()
        } catch (e: Exception) {
            log.w(e.localizedMessage).writeLog()
            e.printStackTrace()
        }
        externalCode = CorePreferenceUtils.getExternalId(context)
        if (Locale.getDefault() != null) locale = Locale.getDefault().toString()
        if (TimeZone.getDefault() != null) {
            timeZone = TimeZone.getDefault().id
            // Offset in minutes at the current instant, so daylight saving is included. For
            // example, UTC+2 gives 7,200,000 ms / 60000 = 120, and zones west of UTC give negative
            // values.
            timeOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000
        }
    }

    /**
     * Set optional code for the device using the method HmacSHA256
     *
     * @param key   the key to use for generate the code
     * @param value the value to use for generate the code
     */
    fun setExternalCode(key: String?, value: String?) {
        // Replaces any code loaded from preferences or JSON with what DeviceUtils.hMac returns for
        // this algorithm, key and value.
        this.externalCode = DeviceUtils.hMac(context, "HmacSHA256", key, value)
    }

    /**
     * Transform the object in JSONObject
     *
     * @return JSONObject with Device data
     */
    fun toJson(): JSONObject {
        // Built in three guarded stages, so a failure in the external apps or externalCode stage
        // still returns the core fields.
        val jsonObject = JSONObject()
        try {
            if (pushToken != null) jsonObject.put(JSON_PUSH_TOKEN, pushToken)
            if (deviceId != null) jsonObject.put("deviceId", deviceId)
            jsonObject.put("platform", platform)
            jsonObject.put("version", version)
            jsonObject.put("productName", productName)
            jsonObject.put("productVersion", productVersion)
            jsonObject.put("osName", osName)
            jsonObject.put("osVersion", osVersion)
            jsonObject.put("deviceBrand", deviceBrand)
            jsonObject.put("deviceModel", deviceModel)
            if (operator != null) jsonObject.put("operator", operator)
            jsonObject.put("deviceType", deviceType)
            if (appVersion != null) jsonObject.put("appVersion", appVersion)
            jsonObject.put("locale", locale)
            jsonObject.put("timeZone", timeZone)
            jsonObject.put("timeOffset", timeOffset)
        } catch (e: JSONException) {
            e.printStackTrace()
            // A failure here returns the partial object, without externalApps or externalCode.
            return jsonObject
        }
        try {
            if (externalApps != null) {
                // An empty array leaves the key out rather than sending an empty list.
                if (externalApps!!.isNotEmpty()) {
                    val arrayExternalApps = JSONArray()
                    for (externalApp in externalApps!!) arrayExternalApps.put(externalApp?.id)
                    jsonObject.put(JSON_EXTERNAL_APPS, arrayExternalApps)
                }
            }
        } catch (ne: NullPointerException) {
            ne.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (externalCode != null) jsonObject.put("externalCode", externalCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    /**
     * Update the current device object with the JsonObject
     *
     * @param context    to user.
     * @param jsonDevice JsonObject with device data.
     */
    fun device(context: Context, jsonDevice: JSONObject) {
        // Resets every field from preferences and the system first, then overlays only the keys
        // present in the JSON.
        device(context)
        val log = Log(TAG, context)
        try {
            if (jsonDevice.has("deviceId")) this.deviceId = getDeviceIdFromJson(jsonDevice)
            if (jsonDevice.has(JSON_EXTERNAL_APPS)) {
                // Uses createArray here, while the string overlay and device(context) use
                // createArrayToPutMethod.
                externalApps = ExternalApp.createArray(
                    context, jsonDevice.getJSONArray(JSON_EXTERNAL_APPS)
                )
                // Saves the raw array text, so later device(context) and deviceCallback calls read
                // the same apps.
                PushPreferenceUtils.setExternalApps(
                    context, jsonDevice.getJSONArray(
                        JSON_EXTERNAL_APPS
                    ).toString()
                )
            }
            if (jsonDevice.has("enabled")) {
                enabled = jsonDevice.getBoolean("enabled")
                // Also saved, so that deviceCallback reports the same flag.
                PushPreferenceUtils.setDeviceEnabled(context, enabled)
            }
        } catch (e: JSONException) {
            log.w(e.localizedMessage).writeLog()
            e.printStackTrace()
        } catch (e: Exception) {
            // Any failure stops the overlay, and fields set before it keep their new values.
            log.w(e.localizedMessage).writeLog()
            e.printStackTrace()
        }
    }

    /**
     * Update the current device object with the JsonObject
     *
     * @param context    to user.
     * @param jsonDevice String with JSON device data.
     */
    fun device(context: Context, jsonDevice: String) {
        // Unlike the JSONObject variant, this neither resets the fields first nor writes anything
        // to preferences.
        val log = Log(TAG, context)
        try {
            if (jsonDevice != "") {
                val device = JSONObject(jsonDevice)
                if (device.has("deviceId")) this.deviceId = getDeviceIdFromJson(device)
                if (device.has("enabled")) enabled = device.getBoolean("enabled")
                // A non-empty externalApps array in the JSON wins. Otherwise the array stored in
                // preferences is rebuilt entry by entry, reading each item as a JSONObject.
                if (device.has(JSON_EXTERNAL_APPS) && device.getJSONArray(JSON_EXTERNAL_APPS)
                        .length() > 0
                ) externalApps = ExternalApp.createArrayToPutMethod(
                    context,
                    device.getJSONArray(JSON_EXTERNAL_APPS)
                ) else {
                    // Errors here are only printed, so a bad stored array can leave externalApps
                    // partly filled while parsing of the other keys goes on.
                    try {
                        if (PushPreferenceUtils.getExternalApps(context) != null) {
                            val jsonArrayExternalApps =
                                JSONArray(PushPreferenceUtils.getExternalApps(context))
                            externalApps = arrayOfNulls(
                                jsonArrayExternalApps.length()
                            )
                            for (i in 0 until jsonArrayExternalApps.length()) {
                                if (externalApps != null) externalApps!![i] =
                                    ExternalApp(
                                        jsonArrayExternalApps.getJSONObject(i)
                                    )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Each remaining key overwrites its field only when present. A type mismatch, such
                // as a non-numeric timeOffset, throws and skips every later key.
                if (device.has(JSON_PUSH_TOKEN)) pushToken = device.getString(JSON_PUSH_TOKEN)
                if (device.has("platform")) platform = device.getString("platform")
                if (device.has("version")) version = device.getString("version")
                if (device.has("productName")) productName = device.getString("productName")
                if (device.has("productVersion")) productVersion = device.getString("productVersion")
                if (device.has("osName")) osName = device.getString("osName")
                if (device.has("osVersion")) osVersion = device.getString("osVersion")
                if (device.has("deviceBrand")) deviceBrand = device.getString("deviceBrand")
                if (device.has("deviceModel")) deviceModel = device.getString("deviceModel")
                if (device.has("operator")) operator = device.getString("operator")
                if (device.has("deviceType")) deviceType = device.getString("deviceType")
                if (device.has("appVersion")) appVersion = device.getString("appVersion")
                if (device.has("locale")) locale = device.getString("locale")
                if (device.has("timeZone")) timeZone = device.getString("timeZone")
                if (device.has("timeOffset")) timeOffset = device.getInt("timeOffset")
                if (device.has("externalCode")) externalCode = device.getString("externalCode")
            }
        } catch (e: JSONException) {
            log.w(e.localizedMessage).writeLog()
            e.printStackTrace()
        } catch (e: Exception) {
            log.w(e.localizedMessage).writeLog()
            e.printStackTrace()
        }
    }

    /**
     * Transform the object to string.
     *
     * @return Json data in String.
     */
    override fun toString(): String {
        // Falls back to an empty JSON object if toJson throws.
        var strJson = JSONObject()
        try {
            strJson = toJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return strJson.toString()
    }
}
