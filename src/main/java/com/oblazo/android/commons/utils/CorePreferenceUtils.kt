/*
 * Keeps the SDK's settings in one private SharedPreferences file behind static accessors in the
 * companion object, which @JvmStatic also exposes to Java as plain static methods. Each named
 * setting is read or written under a single key through the shared typed helpers: core keys carry
 * the PREFS_NAME prefix, and the two push-module keys are only read here. Writes use
 * edit().commit(), so they run synchronously and return whether the value reached storage, false
 * also without a context. Most enum settings are stored by name or number and fall back to a fixed
 * default when absent or unknown, and the observer state is also cached in memory.
 */
package com.oblazo.android.commons.utils

import android.content.Context
import android.content.SharedPreferences

import com.oblazo.android.commons.models.BackgroundRequestsState
import com.oblazo.android.commons.models.EncryptionType
import com.oblazo.android.commons.models.ExecutorType
import com.oblazo.android.commons.models.LogLevel
import com.oblazo.android.commons.models.ObserverState

import org.json.JSONObject

/**
 * Shared preferences of the SDK. The module stores (push, in-app, HMS) extend this class and use
 * the typed helpers; every key of every module lives in the one preferences file. Without a
 * context the getters give their defaults and the setters store nothing.
 */
open class CorePreferenceUtils {

    /**
     * Everything lives in the companion, so subclass instances add no per-instance state: every
     * store shares one file and one cached observer state.
     */
    companion object {
        /**
         * File name passed to getSharedPreferences by every helper; renaming it leaves all
         * existing values behind in the old file.
         */
        private const val PREFS_FILE = "com.oblazo.prefs"
        /**
         * Prefix of every core key, e.g. PREFS_APP_KEY is "com.oblazo.core.prefs.appKey"; changing
         * it makes stored values unreachable.
         */
        private const val PREFS_NAME = "com.oblazo.core.prefs"

        /**
         * Holds an Int flag, not a Boolean; getApiEnabled treats only 1 as on.
         */
        private const val PREFS_API_ENABLED = "$PREFS_NAME.apiEnabled"
        private const val PREFS_API_URL = "$PREFS_NAME.apiURL"
        private const val PREFS_APP_KEY = "$PREFS_NAME.appKey"
        private const val PREFS_AUTH_TOKEN = "$PREFS_NAME.authToken"
        private const val PREFS_AVOID_CYPHER = "$PREFS_NAME.avoidCypher"
        private const val PREFS_BACKGROUND_REQUESTS_DISABLED = "$PREFS_NAME.backgroundRequestsDisabled"
        /**
         * Holds a BackgroundRequestsState name as text, read back by exact name match.
         */
        private const val PREFS_CONFIG_REMOTE_BACKGROUND_REQUESTS = "$PREFS_NAME.configRemoteBackgroundRequestsDisabled"
        private const val PREFS_CONFIG_V2 = "$PREFS_NAME.configV2"
        private const val PREFS_CONFIG_V2_CONTENT_AVAILABLE = "$PREFS_NAME.configV2ContentAvailable"
        /**
         * Text value, whereas PREFS_SERVICE_SYNC_TIME holds an Int count of hours.
         */
        private const val PREFS_CONFIG_V2_SERVICE_SYNC_TIME = "$PREFS_NAME.configV2ServiceSyncTime"
        private const val PREFS_DEFAULT_ACTIVITY = "$PREFS_NAME.defaultActivity"
        private const val PREFS_ENCRYPTION_TYPE = "$PREFS_NAME.encryptionType"
        /**
         * Holds an ExecutorType's numeric value, not its name.
         */
        private const val PREFS_EXECUTOR_TYPE = "$PREFS_NAME.executorType"
        private const val PREFS_EXTERNAL_ID = "$PREFS_NAME.externalId"
        private const val PREFS_HARMONY_ENABLED = "$PREFS_NAME.harmonyEnabled"
        private const val PREFS_INAPP_CONFIGURATION_ENABLED = "$PREFS_NAME.inAppConfigurationEnabled"
        /**
         * Separate from the push device id that getDeviceId reads out of PREFS_PUSH_DEVICE_JSON.
         */
        private const val PREFS_INAPP_DEVICE_ID = "$PREFS_NAME.inAppDeviceId"
        private const val PREFS_INBOX_API_URL = "$PREFS_NAME.inboxApiURL"
        private const val PREFS_INBOX_AUTH_MODE = "$PREFS_NAME.inboxAuthMode"
        private const val PREFS_LOCATION_ACCURACY = "$PREFS_NAME.locationAccuracy"
        private const val PREFS_LOCATION_DISTANCE = "$PREFS_NAME.locationDistance"
        private const val PREFS_LOCATION_ENABLED = "$PREFS_NAME.locationEnabled"
        /**
         * Latitude and longitude are kept as Float, about seven significant digits, so finer
         * precision is lost on storage.
         */
        private const val PREFS_LOCATION_LATITUDE = "$PREFS_NAME.locationLatitude"
        private const val PREFS_LOCATION_LONGITUDE = "$PREFS_NAME.locationLongitude"
        private const val PREFS_LOCATION_UPDATE_MINUTES = "$PREFS_NAME.locationUpdateMinutes"
        /**
         * Log level, observer state and remote background state are stored by enum constant name,
         * so renaming a constant makes older stored values fall back to the default.
         */
        private const val PREFS_LOG_LEVEL = "$PREFS_NAME.logLevel"
        private const val PREFS_MAINTENANCE_END = "$PREFS_NAME.maintenanceEnd"
        private const val PREFS_MAINTENANCE_START = "$PREFS_NAME.maintenanceStart"
        private const val PREFS_NETWORK_EVENTS_ENABLED_V2 = "$PREFS_NAME.networkEventsEnabledV2"
        private const val PREFS_NETWORK_UPDATE_MINUTES_V2 = "$PREFS_NAME.networkUpdateMinutesV2"
        private const val PREFS_OBSERVER_STATE = "$PREFS_NAME.observerState"
        private const val PREFS_PRIVATE_KEY = "$PREFS_NAME.privateKey"
        private const val PREFS_PRODUCT_NAME = "$PREFS_NAME.productName"
        private const val PREFS_PRODUCT_VERSION = "$PREFS_NAME.productVersion"
        private const val PREFS_PUBLIC_KEY = "$PREFS_NAME.publicKey"
        private const val PREFS_SECURE_SENDING_APP_PUBLIC_KEY = "$PREFS_NAME.secureSendingAppPublicKey"
        private const val PREFS_SECURED_DATA_ENABLED = "$PREFS_NAME.securedDataEnabled"
        private const val PREFS_SERVICE_SYNC_TIME = "$PREFS_NAME.serviceSyncTime"
        /**
         * Long value, handled by the private getLong and setLong helpers.
         */
        private const val PREFS_SERVICE_TIMESTAMP = "$PREFS_NAME.serviceTimeStamp"
        private const val PREFS_TIMEOUT_REQUESTS = "$PREFS_NAME.timeoutRequests"
        private const val PREFS_TIMESTAMP_SECURED_DATA = "$PREFS_NAME.timestampSecuredData"
        private const val PREFS_TIMESTAMP_SECURED_DATA_FROM_APPLICATION = "$PREFS_NAME.timestampSecuredDataFromApplication"

        /** Written by the push module's store; the device id is read from it. */
        private const val PREFS_PUSH_DEVICE_JSON = "com.oblazo.push.prefs.deviceJson"
        /**
         * Under the push module's own prefix; only isPushDisabled reads it here.
         */
        private const val PREFS_PUSH_DISABLED_SERVICE = "com.oblazo.push.prefs.disabledPushService"

        /** The app state is also kept in memory, since the lifecycle observer may have no context. */
        @Volatile
        private var observerState: ObserverState? = null

        /**
         * Every helper goes through this; a null context gives null, which callers turn into their
         * default or a false result. getSharedPreferences returns the same cached instance per
         * file name within a process, so repeated calls do not reload the file.
         */
        private fun prefs(context: Context?): SharedPreferences? =
            context?.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

        // region typed helpers used by the module stores

        /** Editor of the preferences file, null without a context. */
        @JvmStatic
        fun getEditor(context: Context?): SharedPreferences.Editor? = prefs(context)?.edit()

        /**
         * Null both for a missing key and for a missing context.
         */
        @JvmStatic
        fun getString(context: Context?, key: String): String? = prefs(context)?.getString(key, null)

        /**
         * Passing null removes the key, as putString with null does in SharedPreferences; commit()
         * blocks until written and returns false on a failed write or without a context.
         */
        @JvmStatic
        fun setString(context: Context?, key: String, value: String?): Boolean =
            prefs(context)?.edit()?.putString(key, value)?.commit() ?: false

        /**
         * A missing key and a stored 0 both read as 0; getIntStatus separates them by using -1.
         */
        @JvmStatic
        fun getInt(context: Context?, key: String): Int = prefs(context)?.getInt(key, 0) ?: 0

        /** Like getInt, but a key never stored reads as -1 (status not known yet). */
        @JvmStatic
        fun getIntStatus(context: Context?, key: String): Int = prefs(context)?.getInt(key, -1) ?: -1

        @JvmStatic
        fun setInt(context: Context?, key: String, value: Int): Boolean =
            prefs(context)?.edit()?.putInt(key, value)?.commit() ?: false

        /**
         * A flag that was never written reads as false.
         */
        @JvmStatic
        fun getBoolean(context: Context?, key: String): Boolean = prefs(context)?.getBoolean(key, false) ?: false

        @JvmStatic
        fun setBoolean(context: Context?, key: String, value: Boolean): Boolean =
            prefs(context)?.edit()?.putBoolean(key, value)?.commit() ?: false

        /**
         * Private: the three timestamp accessors are its callers; an unset key gives 0L.
         */
        private fun getLong(context: Context?, key: String): Long = prefs(context)?.getLong(key, 0L) ?: 0L

        private fun setLong(context: Context?, key: String, value: Long): Boolean =
            prefs(context)?.edit()?.putLong(key, value)?.commit() ?: false

        /**
         * An unset coordinate reads as 0f, itself a valid latitude or longitude, so callers cannot
         * tell unset from zero.
         */
        private fun getFloat(context: Context?, key: String): Float = prefs(context)?.getFloat(key, 0f) ?: 0f

        private fun setFloat(context: Context?, key: String, value: Float): Boolean =
            prefs(context)?.edit()?.putFloat(key, value)?.commit() ?: false

        // endregion

        /** The configured "enabled" value is 1 when the API is on. */
        @JvmStatic
        fun getApiEnabled(context: Context?): Boolean = getInt(context, PREFS_API_ENABLED) == 1

        /**
         * Stores the raw Int: setApiEnabled(ctx, 2) then getApiEnabled(ctx) gives false, since
         * only 1 reads as enabled.
         */
        @JvmStatic
        fun setApiEnabled(context: Context?, enabled: Int): Boolean = setInt(context, PREFS_API_ENABLED, enabled)

        @JvmStatic
        fun getApiURL(context: Context?): String? = getString(context, PREFS_API_URL)

        @JvmStatic
        fun setApiURL(context: Context?, url: String?): Boolean = setString(context, PREFS_API_URL, url)

        @JvmStatic
        fun getAppKey(context: Context?): String? = getString(context, PREFS_APP_KEY)

        @JvmStatic
        fun setAppKey(context: Context?, appKey: String?): Boolean = setString(context, PREFS_APP_KEY, appKey)

        @JvmStatic
        fun getAuthToken(context: Context?): String? = getString(context, PREFS_AUTH_TOKEN)

        @JvmStatic
        fun setAuthToken(context: Context?, token: String?): Boolean = setString(context, PREFS_AUTH_TOKEN, token)

        @JvmStatic
        fun isAvoidCypher(context: Context?): Boolean = getBoolean(context, PREFS_AVOID_CYPHER)

        @JvmStatic
        fun setAvoidCypher(context: Context?, avoidCypher: Boolean): Boolean =
            setBoolean(context, PREFS_AVOID_CYPHER, avoidCypher)

        /**
         * False until true is stored; the setter stores false for a null argument.
         */
        @JvmStatic
        fun isBackgroundRequestsDisabled(context: Context?): Boolean = getBoolean(context, PREFS_BACKGROUND_REQUESTS_DISABLED)

        /** A null value counts as not disabled. */
        @JvmStatic
        fun setBackgroundRequestsDisabled(context: Context?, disabled: Boolean?): Boolean =
            setBoolean(context, PREFS_BACKGROUND_REQUESTS_DISABLED, disabled == true)

        /** NO_ASSIGN until the remote configuration has said either way. */
        @JvmStatic
        fun isConfigRemoteBackgroundRequestsDisabled(context: Context?): BackgroundRequestsState {
            // Exact match against enum names; no context, nothing stored or an unknown name all
            // give NO_ASSIGN.
            val stored = getString(context, PREFS_CONFIG_REMOTE_BACKGROUND_REQUESTS)
            return BackgroundRequestsState.values().firstOrNull { it.name == stored } ?: BackgroundRequestsState.NO_ASSIGN
        }

        /**
         * Stores the enum name, which is what the getter matches on.
         */
        @JvmStatic
        fun setConfigRemoteBackgroundRequestsDisabled(context: Context?, state: BackgroundRequestsState): Boolean =
            setString(context, PREFS_CONFIG_REMOTE_BACKGROUND_REQUESTS, state.name)

        @JvmStatic
        fun getConfigV2(context: Context?): String? = getString(context, PREFS_CONFIG_V2)

        @JvmStatic
        fun setConfigV2(context: Context?, config: String?): Boolean = setString(context, PREFS_CONFIG_V2, config)

        @JvmStatic
        fun setConfigV2ContentAvailable(context: Context?, contentAvailable: Boolean): Boolean =
            setBoolean(context, PREFS_CONFIG_V2_CONTENT_AVAILABLE, contentAvailable)

        /**
         * Kept as text, unlike getServiceTimeStamp, which reads a Long.
         */
        @JvmStatic
        fun getConfigV2ServiceSyncTime(context: Context?): String? = getString(context, PREFS_CONFIG_V2_SERVICE_SYNC_TIME)

        @JvmStatic
        fun setConfigV2ServiceSyncTime(context: Context?, timestamp: String?): Boolean =
            setString(context, PREFS_CONFIG_V2_SERVICE_SYNC_TIME, timestamp)

        /**
         * A class name stored as plain text; null when none was set.
         */
        @JvmStatic
        fun getDefaultActivity(context: Context?): String? = getString(context, PREFS_DEFAULT_ACTIVITY)

        @JvmStatic
        fun setDefaultActivity(context: Context?, className: String?): Boolean =
            setString(context, PREFS_DEFAULT_ACTIVITY, className)

        /** The id of the registered device, read from the device stored by the push module. */
        @JvmStatic
        fun getDeviceId(context: Context?): String? {
            // Returns null before any parsing when the push module stored no device or there is no
            // context.
            val device = getString(context, PREFS_PUSH_DEVICE_JSON) ?: return null
            return try {
                val json = JSONObject(device)
                // has() is checked first because getString throws JSONException for a missing key;
                // e.g. {"deviceId":"abc"} gives "abc", {} gives null.
                if (json.has("deviceId")) json.getString("deviceId") else null
            } catch (e: Exception) {
                // Malformed JSON also yields null, so callers only ever get a string or null.
                null
            }
        }

        /**
         * Parsing, including the result for a null or unknown stored text, is left to
         * EncryptionType.fromString.
         */
        @JvmStatic
        fun getEncryptionType(context: Context?): EncryptionType =
            EncryptionType.fromString(getString(context, PREFS_ENCRYPTION_TYPE))

        /**
         * Stores type.getValue() rather than the enum name.
         */
        @JvmStatic
        fun setEncryptionType(context: Context?, type: EncryptionType): Boolean =
            setString(context, PREFS_ENCRYPTION_TYPE, type.getValue())

        /** THREAD unless another executor was stored. */
        @JvmStatic
        fun getExecutorType(context: Context?): ExecutorType {
            // A missing key reads as 0, so an unset setting returns the ExecutorType whose value
            // is 0 if one exists, else THREAD.
            val stored = getInt(context, PREFS_EXECUTOR_TYPE)
            // A stored number that no constant carries also falls back to THREAD.
            return ExecutorType.values().firstOrNull { it.value == stored } ?: ExecutorType.THREAD
        }

        @JvmStatic
        fun getExternalId(context: Context?): String? = getString(context, PREFS_EXTERNAL_ID)

        /**
         * A null id removes the stored key, so getExternalId then returns null.
         */
        @JvmStatic
        fun setExternalId(context: Context?, externalId: String?): Boolean =
            setString(context, PREFS_EXTERNAL_ID, externalId)

        @JvmStatic
        fun getHarmonyEnabled(context: Context?): Boolean = getBoolean(context, PREFS_HARMONY_ENABLED)

        @JvmStatic
        fun setHarmonyEnabled(context: Context?, enabled: Boolean): Boolean =
            setBoolean(context, PREFS_HARMONY_ENABLED, enabled)

        @JvmStatic
        fun setInAppConfigurationEnabled(context: Context?, enabled: Boolean): Boolean =
            setBoolean(context, PREFS_INAPP_CONFIGURATION_ENABLED, enabled)

        @JvmStatic
        fun getInAppDeviceId(context: Context?): String? = getString(context, PREFS_INAPP_DEVICE_ID)

        @JvmStatic
        fun setInAppDeviceId(context: Context?, deviceId: String?): Boolean =
            setString(context, PREFS_INAPP_DEVICE_ID, deviceId)

        @JvmStatic
        fun getInBoxApiURL(context: Context?): String? = getString(context, PREFS_INBOX_API_URL)

        @JvmStatic
        fun setInBoxApiURL(context: Context?, url: String?): Boolean = setString(context, PREFS_INBOX_API_URL, url)

        @JvmStatic
        fun getInboxAuthMode(context: Context?): String? = getString(context, PREFS_INBOX_AUTH_MODE)

        @JvmStatic
        fun setInboxAuthMode(context: Context?, mode: String?): Boolean = setString(context, PREFS_INBOX_AUTH_MODE, mode)

        @JvmStatic
        fun setLocationAccuracy(context: Context?, accuracy: Int): Boolean =
            setInt(context, PREFS_LOCATION_ACCURACY, accuracy)

        /**
         * 0 when never set, the same as a stored 0.
         */
        @JvmStatic
        fun getLocationDistance(context: Context?): Int = getInt(context, PREFS_LOCATION_DISTANCE)

        @JvmStatic
        fun setLocationDistance(context: Context?, distance: Int): Boolean =
            setInt(context, PREFS_LOCATION_DISTANCE, distance)

        @JvmStatic
        fun getLocationEnabled(context: Context?): Boolean = getBoolean(context, PREFS_LOCATION_ENABLED)

        @JvmStatic
        fun setLocationEnabled(context: Context?, enabled: Boolean): Boolean =
            setBoolean(context, PREFS_LOCATION_ENABLED, enabled)

        /**
         * 0f when never set, as getFloat defaults.
         */
        @JvmStatic
        fun getLocationLatitude(context: Context?): Float = getFloat(context, PREFS_LOCATION_LATITUDE)

        @JvmStatic
        fun setLocationLatitude(context: Context?, latitude: Float): Boolean =
            setFloat(context, PREFS_LOCATION_LATITUDE, latitude)

        @JvmStatic
        fun getLocationLongitude(context: Context?): Float = getFloat(context, PREFS_LOCATION_LONGITUDE)

        @JvmStatic
        fun setLocationLongitude(context: Context?, longitude: Float): Boolean =
            setFloat(context, PREFS_LOCATION_LONGITUDE, longitude)

        @JvmStatic
        fun getLocationUpdateMinutes(context: Context?): Int = getInt(context, PREFS_LOCATION_UPDATE_MINUTES)

        @JvmStatic
        fun setLocationUpdateMinutes(context: Context?, minutes: Int): Boolean =
            setInt(context, PREFS_LOCATION_UPDATE_MINUTES, minutes)

        /** DEBUG unless a level was configured. */
        @JvmStatic
        fun getLogLevel(context: Context?): LogLevel {
            // Case-sensitive name match; a name in another case or of a level no longer defined
            // reads as DEBUG.
            val stored = getString(context, PREFS_LOG_LEVEL)
            return LogLevel.values().firstOrNull { it.name == stored } ?: LogLevel.DEBUG
        }

        @JvmStatic
        fun setLogLevel(context: Context?, level: LogLevel): Boolean = setString(context, PREFS_LOG_LEVEL, level.name)

        @JvmStatic
        fun getMaintenanceEnd(context: Context?): String? = getString(context, PREFS_MAINTENANCE_END)

        @JvmStatic
        fun setMaintenanceEnd(context: Context?, end: String?): Boolean = setString(context, PREFS_MAINTENANCE_END, end)

        @JvmStatic
        fun getMaintenanceStart(context: Context?): String? = getString(context, PREFS_MAINTENANCE_START)

        @JvmStatic
        fun setMaintenanceStart(context: Context?, start: String?): Boolean =
            setString(context, PREFS_MAINTENANCE_START, start)

        @JvmStatic
        fun setNetworkEventsEnabledV2(context: Context?, enabled: Boolean): Boolean =
            setBoolean(context, PREFS_NETWORK_EVENTS_ENABLED_V2, enabled)

        @JvmStatic
        fun setNetworkUpdateMinutesV2(context: Context?, minutes: Int): Boolean =
            setInt(context, PREFS_NETWORK_UPDATE_MINUTES_V2, minutes)

        /** The last state set in this process, else the stored one, else NONE. */
        @JvmStatic
        fun getObserverState(context: Context?): ObserverState {
            // A state set earlier in this process is returned without reading preferences, so this
            // works with a null context once setObserverState has run.
            observerState?.let { return it }
            val stored = getString(context, PREFS_OBSERVER_STATE)
            // With no cached and no stored state, including without a context, the result is NONE.
            return ObserverState.values().firstOrNull { it.name == stored } ?: ObserverState.NONE
        }

        @JvmStatic
        fun setObserverState(context: Context?, state: ObserverState): Boolean {
            // The @Volatile cache is set before and regardless of the write:
            // setObserverState(null, s) returns false, yet getObserverState(null) then gives s,
            // also on other threads.
            observerState = state
            // The stored name serves a later process whose in-memory cache is still empty.
            return setString(context, PREFS_OBSERVER_STATE, state.name)
        }

        @JvmStatic
        fun getPrivateKey(context: Context?): String? = getString(context, PREFS_PRIVATE_KEY)

        @JvmStatic
        fun getPublicKey(context: Context?): String? = getString(context, PREFS_PUBLIC_KEY)

        @JvmStatic
        fun getProductName(context: Context?): String? = getString(context, PREFS_PRODUCT_NAME)

        @JvmStatic
        fun setProductName(context: Context?, name: String?): Boolean = setString(context, PREFS_PRODUCT_NAME, name)

        @JvmStatic
        fun getProductVersion(context: Context?): String? = getString(context, PREFS_PRODUCT_VERSION)

        @JvmStatic
        fun setProductVersion(context: Context?, version: String?): Boolean =
            setString(context, PREFS_PRODUCT_VERSION, version)

        /** Read from the push module's setting. */
        @JvmStatic
        fun isPushDisabled(context: Context?): Boolean = getBoolean(context, PREFS_PUSH_DISABLED_SERVICE)

        @JvmStatic
        fun getSecureSendingAppPublicKey(context: Context?): String? =
            getString(context, PREFS_SECURE_SENDING_APP_PUBLIC_KEY)

        @JvmStatic
        fun setSecureSendingAppPublicKey(context: Context?, key: String?): Boolean =
            setString(context, PREFS_SECURE_SENDING_APP_PUBLIC_KEY, key)

        /**
         * False when never set.
         */
        @JvmStatic
        fun getSecuredDataEnabled(context: Context?): Boolean = getBoolean(context, PREFS_SECURED_DATA_ENABLED)

        @JvmStatic
        fun setSecuredDataEnabled(context: Context?, enabled: Boolean): Boolean =
            setBoolean(context, PREFS_SECURED_DATA_ENABLED, enabled)

        /** Hours between two syncs of the configuration. */
        @JvmStatic
        fun getServiceSyncTime(context: Context?): Int = getInt(context, PREFS_SERVICE_SYNC_TIME)

        @JvmStatic
        fun setServiceSyncTime(context: Context?, hours: Int): Boolean = setInt(context, PREFS_SERVICE_SYNC_TIME, hours)

        /**
         * 0L when never set.
         */
        @JvmStatic
        fun getServiceTimeStamp(context: Context?): Long = getLong(context, PREFS_SERVICE_TIMESTAMP)

        @JvmStatic
        fun setServiceTimeStamp(context: Context?, timestamp: Long): Boolean =
            setLong(context, PREFS_SERVICE_TIMESTAMP, timestamp)

        /**
         * The getter is spelled getTimeOutRequests while the setter is setTimeoutRequests; both
         * use PREFS_TIMEOUT_REQUESTS, and an unset value reads as 0.
         */
        @JvmStatic
        fun getTimeOutRequests(context: Context?): Int = getInt(context, PREFS_TIMEOUT_REQUESTS)

        @JvmStatic
        fun setTimeoutRequests(context: Context?, milliseconds: Int): Boolean =
            setInt(context, PREFS_TIMEOUT_REQUESTS, milliseconds)

        /**
         * Kept apart from the FromApplication timestamp below; each reads 0L when unset.
         */
        @JvmStatic
        fun getTimestampSecuredData(context: Context?): Long = getLong(context, PREFS_TIMESTAMP_SECURED_DATA)

        @JvmStatic
        fun setTimestampSecuredData(context: Context?, timestamp: Long): Boolean =
            setLong(context, PREFS_TIMESTAMP_SECURED_DATA, timestamp)

        @JvmStatic
        fun getTimestampSecuredDataFromApplication(context: Context?): Long =
            getLong(context, PREFS_TIMESTAMP_SECURED_DATA_FROM_APPLICATION)

        @JvmStatic
        fun setTimestampSecuredDataFromApplication(context: Context?, milliseconds: Long): Boolean =
            setLong(context, PREFS_TIMESTAMP_SECURED_DATA_FROM_APPLICATION, milliseconds)
    }
}
