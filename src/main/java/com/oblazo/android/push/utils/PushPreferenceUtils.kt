/*
 * Persists the push module's settings as typed preference values. Each getter and setter pair maps
 * to one private key constant and delegates to the inherited CorePreferenceUtils helpers. A few
 * values are converted on the way: the device JSON and the custom notification channel are saved
 * as text, the layout enum as its int, and the request timestamp is read back from text as a Long.
 * The companion keeps no state of its own, so a getter returns whatever was last written under its
 * key.
 */
package com.oblazo.android.push.utils

import android.content.Context

import com.oblazo.android.commons.models.LayoutBasic
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.push.models.CustomNotificationChannel

import org.json.JSONObject

/**
 * Clase que contiene todos los métodos de configuración de las preferencias compartidas.
 */
internal class PushPreferenceUtils: CorePreferenceUtils() {
    /**
     * Every accessor delegates to the CorePreferenceUtils helpers, and all keys share the
     * "com.oblazo.push.prefs." prefix.
     */
    companion object {
        /**
         * These strings are the names the values are saved under. Renaming one leaves values
         * already saved under the old name unreadable by these accessors.
         */
        private const val PROPERTY_PUSH_ENABLED: String = "com.oblazo.push.prefs.pushPermissionEnabled"
        private const val PROPERTY_DEVICE_JSON: String = "com.oblazo.push.prefs.deviceJson"
        private const val PROPERTY_DEVICE_OS_STATUS: String = "com.oblazo.push.prefs.deviceOSStatus"
        private const val PROPERTY_DEVICE_ENABLED: String = "com.oblazo.push.prefs.deviceEnabled"
        private const val PROPERTY_DEVICE_ENABLED_ACTION: String = "com.oblazo.push.prefs.deviceEnabledAction"
        private const val PROPERTY_DISABLED_PUSH_SERVICE: String = "com.oblazo.push.prefs.disabledPushService"
        private const val PROPERTY_SENDER_ID: String = "com.oblazo.push.prefs.senderId"
        private const val PROPERTY_PUSH_TOKEN: String = "com.oblazo.push.prefs.pushToken"
        private const val PROPERTY_PUT_REQUEST_TIMESTAMP: String = "com.oblazo.push.prefs.putRequestTimestamp"
        private const val PROPERTY_EXTERNAL_APPS: String = "com.oblazo.push.prefs.externalApps"
        private const val PROPERTY_EVENTS_RECEIVED_QUEUE: String = "com.oblazo.push.prefs.eventReceivedQueue"
        private const val PROPERTY_LAYOUT_CUSTOM: String = "com.oblazo.push.prefs.layoutCustom"
        private const val PROPERTY_NETWORK_SSID: String = "com.oblazo.push.prefs.networkSSID"
        private const val PROPERTY_NETWORK_EVENTS_ENABLED: String = "com.oblazo.push.prefs.networkEventsEnabled"
        private const val PROPERTY_WIFI_FILTER_ENABLED: String = "com.oblazo.push.prefs.wifiFilterEnabled"
        private const val PROPERTY_NETWORK_UPDATE_MINUTES: String = "com.oblazo.push.prefs.networkUpdateMinutes"
        private const val PROPERTY_CUSTOM_NOTIFICATION_CHANNEL: String = "com.oblazo.push.prefs.customNotificationChannel"
        private const val PROPERTY_ALWAYS_LAUNCH_ON_INIT: String = "com.oblazo.push.prefs.alwaysLaunchOnInit"

        /**
         * Reads through getIntStatus rather than getInt, which the other int settings use, while
         * setPushEnabled writes a plain int under the same key.
         */
        fun getPushEnabled(context: Context?): Int {
            return getIntStatus(context, PROPERTY_PUSH_ENABLED)
        }

        fun setPushEnabled(context: Context?, status: Int): Boolean {
            return setInt(context, PROPERTY_PUSH_ENABLED, status)
        }

        fun getDeviceJson(context: Context?): String? {
            return getString(context, PROPERTY_DEVICE_JSON)
        }

        /**
         * Only the JSON text is kept, and getDeviceJson returns that text unparsed, so callers
         * must parse it again.
         */
        fun setDeviceJson(context: Context?, value: JSONObject): Boolean {
            return setString(context, PROPERTY_DEVICE_JSON, value.toString())
        }

        fun getDeviceOSStatus(context: Context?): Int {
            return getInt(context, PROPERTY_DEVICE_OS_STATUS)
        }

        fun setDeviceOSStatus(context: Context?, status: Int): Boolean {
            return setInt(context, PROPERTY_DEVICE_OS_STATUS, status)
        }

        fun getDeviceEnabled(context: Context?): Boolean {
            return getBoolean(context, PROPERTY_DEVICE_ENABLED)
        }

        fun setDeviceEnabled(context: Context?, enabled: Boolean): Boolean {
            return setBoolean(context, PROPERTY_DEVICE_ENABLED, enabled)
        }

        fun getDeviceEnabledAction(context: Context?): Boolean {
            return getBoolean(context, PROPERTY_DEVICE_ENABLED_ACTION)
        }

        fun getDisabledPushService(context: Context?): Boolean {
            return getBoolean(context, PROPERTY_DISABLED_PUSH_SERVICE)
        }

        fun setDisabledPushService(context: Context?, disabled: Boolean): Boolean {
            return setBoolean(context, PROPERTY_DISABLED_PUSH_SERVICE, disabled)
        }

        fun getSenderId(context: Context?): String? {
            return getString(context, PROPERTY_SENDER_ID)
        }

        fun setSenderId(context: Context?, senderId: String?): Boolean {
            return setString(context, PROPERTY_SENDER_ID, senderId)
        }

        /**
         * Unlike the other setters, this one writes through the editor directly and returns
         * nothing. If getEditor gives null, the safe calls skip the write without any signal.
         */
        fun setPushToken(context: Context?, pushToken: String?) {
            getEditor(context)?.putString(PROPERTY_PUSH_TOKEN, pushToken)?.apply()
        }

        fun getPushToken(context: Context?): String? {
            return getString(context, PROPERTY_PUSH_TOKEN)
        }

        /**
         * The timestamp is stored as text. A missing value yields 0, and text that is not a whole
         * number makes toLong throw NumberFormatException.
         */
        fun getPutRequestTimestamp(context: Context?): Long {
            val value = getString(context, PROPERTY_PUT_REQUEST_TIMESTAMP)
            return value?.toLong() ?: 0
        }

        fun setExternalApps(context: Context?, externalApps: String?): Boolean {
            return setString(context, PROPERTY_EXTERNAL_APPS, externalApps)
        }

        fun getExternalApps(context: Context?): String? {
            return getString(context, PROPERTY_EXTERNAL_APPS)
        }

        /**
         * The Boolean from setString is discarded, so callers cannot tell whether the write
         * succeeded.
         */
        fun setEventsReceivedQueue(context: Context?, eventsReceivedQueue: String) {
            setString(context, PROPERTY_EVENTS_RECEIVED_QUEUE, eventsReceivedQueue)
        }

        fun getEventsReceivedQueue(context: Context?): String {
            // A missing queue reads as an empty string, so callers always get a non-null String.
            return getString(context, PROPERTY_EVENTS_RECEIVED_QUEUE) ?: ""
        }

        fun setLayoutBasic(context: Context?, value: LayoutBasic): Boolean {
            // The `!!` throws NullPointerException before anything is written if this LayoutBasic
            // has a null value.
            return setInt(context, PROPERTY_LAYOUT_CUSTOM, value.value!!)
        }

        fun getLayoutBasic(context: Context?): LayoutBasic {
            // Only an int equal to custom's value maps to custom. Any other stored int, including
            // whatever getInt yields for an unset key, gives basic_native.
            val value = getInt(context, PROPERTY_LAYOUT_CUSTOM)
            return if (value == LayoutBasic.custom.value) LayoutBasic.custom else LayoutBasic.basic_native
        }

        fun setNetworkSSID(context: Context?, networkSSID: String?): Boolean {
            return setString(context, PROPERTY_NETWORK_SSID, networkSSID)
        }

        fun getNetworkSSID(context: Context?): String? {
            return getString(context, PROPERTY_NETWORK_SSID)
        }

        fun setNetworkEventsEnabled(context: Context?, enabled: Boolean): Boolean = setBoolean(context, PROPERTY_NETWORK_EVENTS_ENABLED, enabled)

        fun getNetworkEventsEnabled(context: Context?) = getBoolean(context, PROPERTY_NETWORK_EVENTS_ENABLED)

        fun setWifiFilterEnabled(context: Context?, enabled: Boolean): Boolean = setBoolean(context, PROPERTY_WIFI_FILTER_ENABLED, enabled)

        fun getWifiFilterEnabled(context: Context?) = getBoolean(context, PROPERTY_WIFI_FILTER_ENABLED)

        fun setNetworkUpdateMinutes(context: Context?, minutes: Int): Boolean = setInt(context, PROPERTY_NETWORK_UPDATE_MINUTES, minutes)

        fun getNetworkUpdateMinutes(context: Context?) = getInt(context, PROPERTY_NETWORK_UPDATE_MINUTES)

        /**
         * Returns the raw stored text. The setter saves value.toString(), so what can be read back
         * here depends on CustomNotificationChannel's toString.
         */
        fun getCustomNotificationChannel(context: Context) = getString(context, PROPERTY_CUSTOM_NOTIFICATION_CHANNEL)

        @JvmStatic
        fun setCustomNotificationChannel(context: Context, value: CustomNotificationChannel) {
            setString(context, PROPERTY_CUSTOM_NOTIFICATION_CHANNEL, value.toString())
        }

        /**
         * This pair and the channel pair take a non-null Context, unlike the earlier accessors.
         */
        fun setAlwaysLaunchOnInit(context: Context, alwaysLaunch: Boolean): Boolean = setBoolean(context, PROPERTY_ALWAYS_LAUNCH_ON_INIT, alwaysLaunch)

        fun getAlwaysLaunchOnInit(context: Context) = getBoolean(context, PROPERTY_ALWAYS_LAUNCH_ON_INIT)
    }
}
