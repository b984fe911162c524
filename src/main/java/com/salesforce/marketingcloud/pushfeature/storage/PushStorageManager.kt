package com.salesforce.marketingcloud.pushfeature.storage

import android.content.SharedPreferences
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.Date

/**
 * Centralized storage manager for all push-related data persistence.
 *
 * This class stores and retrieves push feature data
 * such as push tokens, notification preferences, and user consent settings.
 * All data is stored using secure SharedPreferences with error handling.
 *
 * Features:
 * - Secure storage of push tokens and notification settings
 * - GDPR consent status tracking per producer
 * - Notification ID management
 * - Token refresh timestamp tracking
 *
 * All storage operations include error handling and logging.
 */
class PushStorageManager private constructor(private val sdkComponents: SFMCSdkComponents) {

    // region Companion Object
    companion object {
        private const val TAG = "PushStorageManager"

        // Storage keys
        private const val PUSH_STORAGE_NAME = "push_feature_module_storage"
        /**
         * These strings are the keys already on disk. Renaming one leaves the old value unread
         * under its former key.
         */
        private const val KEY_PUSH_TOKEN = "push_token"
        private const val KEY_SENDER_ID = "sender_id"
        private const val KEY_NOTIFICATION_ID = "notification_id_key"
        private const val KEY_NOTIFICATIONS_ENABLED = "com.marketingcloud.salesforce.notifications.ENABLED"
        private const val KEY_PUSH_ENABLED = "push_enabled"
        private const val KEY_LAST_TOKEN_REFRESH_TIME = "last_token_refresh_time"
        private const val KEY_PUSH_PERMISSION = "key_push_permission"

        /**
         * Each producer's status is stored under this prefix followed by the producer string.
         */
        private const val KEY_GDPR_STATUS_PREFIX = "gdpr_status_"



        /**
         * Creates a new instance of PushStorageManager.
         *
         * @param sdkComponents The SDK components containing the storage manager
         * @return A new PushStorageManager instance
         */
        @JvmStatic
        fun create(sdkComponents: SFMCSdkComponents): PushStorageManager {
            // Every call returns a fresh instance. All instances share one preferences file but
            // have separate GDPR locks.
            return PushStorageManager(sdkComponents)
        }
    }
    // endregion

    // region Properties
    private val secureSharedPrefs by lazy {
        // Created on first use, which is always inside a try block, so a failure to open the
        // secure store is caught and logged there. Kotlin's lazy keeps no value after a throw and
        // retries on the next access.
        sdkComponents.storageManager.getSecurePrefs(PUSH_STORAGE_NAME)
    }

    // Thread safety for GDPR status operations
    private val gdprStatusLock = Any()
    // endregion

    // region Public Storage Methods

    /**
     * Retrieves the stored push token, if available.
     *
     * @return The stored push token, or null if not found
     */
    fun getPushToken(): String? {
        return safeGetString(KEY_PUSH_TOKEN, null)
    }

    /**
     * Stores a push token securely.
     *
     * @param token The push token to store, or null to remove the stored token
     * @return true if successfully stored, false otherwise
     */
    fun setPushToken(token: String?): Boolean {
        return try {
            val editor = secureSharedPrefs.edit()
            if (token != null) {
                editor.putString(KEY_PUSH_TOKEN, token)

            } else {
                // Removing the key makes getPushToken return null again, and getAllStoredData then
                // reports hasStoredToken as false.
                editor.remove(KEY_PUSH_TOKEN)

            }
            // apply() only commits the change to memory and writes to disk in the background. A
            // true result means the edit was accepted, not that it reached disk.
            editor.apply()
            true
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error storing $KEY_PUSH_TOKEN" }
            false
        }
    }

    /**
     * Retrieves the stored sender ID, if available.
     *
     * @return The stored sender ID, or null if not found
     */
    fun getSenderId(): String? {
        return safeGetString(KEY_SENDER_ID, null)
    }

    /**
     * Stores a sender ID securely.
     *
     * @param senderId The sender ID to store, or null to remove the stored ID
     * @return true if successfully stored, false otherwise
     */
    fun setSenderId(senderId: String?): Boolean {
        return try {
            val editor = secureSharedPrefs.edit()
            if (senderId != null) {
                editor.putString(KEY_SENDER_ID, senderId)

            } else {
                editor.remove(KEY_SENDER_ID)

            }
            editor.apply()
            true
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error storing $KEY_SENDER_ID" }
            false
        }
    }

    /**
     * Retrieves the stored notification ID.
     *
     * @return The stored notification ID, or 0 if not found
     */
    fun getNotificationId(): Int {
        // Zero is returned both when no ID was ever stored and when reading fails.
        return safeGetInt(KEY_NOTIFICATION_ID, 0)
    }

    /**
     * Stores a notification ID.
     *
     * @param id The notification ID to store
     * @return true if successfully stored, false otherwise
     */
    fun setNotificationId(id: Int): Boolean {
        return try {
            val editor = secureSharedPrefs.edit()
            editor.putInt(KEY_NOTIFICATION_ID, id)
            editor.apply()
            true
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error storing $KEY_NOTIFICATION_ID" }
            false
        }
    }

    /**
     * Checks if notifications are enabled.
     *
     * @return true if notifications are enabled (default: true), false otherwise
     */
    fun areNotificationsEnabled(): Boolean {
        // safeGetBoolean defaults to true, so this reports enabled until false has been stored.
        // That also holds after clearAllData.
        return safeGetBoolean(KEY_NOTIFICATIONS_ENABLED)
    }

    /**
     * Stores the notifications enabled preference.
     *
     * @param enabled true to enable notifications, false to disable
     * @return true if successfully stored, false otherwise
     */
    fun setNotificationsEnabled(enabled: Boolean): Boolean {
        return try {
            val editor = secureSharedPrefs.edit()
            editor.putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled)
            editor.apply()
            true
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error storing $KEY_NOTIFICATIONS_ENABLED" }
            false
        }
    }

    /**
     * Checks if push notifications are enabled.
     *
     * @return true if push is enabled (default: true), false otherwise
     */
    fun isPushEnabled(): Boolean {
        // This also defaults to true when the key is absent.
        return safeGetBoolean(KEY_PUSH_ENABLED)
    }

    /**
     * Stores the push enabled preference.
     *
     * @param enabled true to enable push, false to disable
     * @return true if successfully stored, false otherwise
     */
    fun setPushEnabled(enabled: Boolean): Boolean {
        return try {
            val editor = secureSharedPrefs.edit()
            editor.putBoolean(KEY_PUSH_ENABLED, enabled)
            editor.apply()
            true
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error storing $KEY_PUSH_ENABLED" }
            false
        }
    }

    /**
     * Retrieves the GDPR consent status for a specific producer.
     * Thread-safe: Uses synchronization to prevent race conditions.
     *
     * @param producer The producer identifier
     * @param defaultValue The default value if not found
     * @return The consent status value
     */
    fun getGdprStatus(producer: String, defaultValue: Int = 0): Int {
        // JVM monitors are reentrant, so updateGdprStatusIfChanged can call this while it already
        // holds the lock.
        return synchronized(gdprStatusLock) {
            safeGetInt("$KEY_GDPR_STATUS_PREFIX$producer", defaultValue)
        }
    }

    /**
     * Stores the GDPR consent status for a specific producer.
     * Thread-safe: Uses synchronization to prevent race conditions.
     *
     * @param producer The producer identifier
     * @param ccFlag The consent flag value to store
     * @return true if successfully stored, false otherwise
     */
    fun setGdprStatus(producer: String, ccFlag: Int): Boolean {
        return synchronized(gdprStatusLock) {
            // The producer is appended as is. For example, producer "abc" is stored under
            // "gdpr_status_abc", so each producer gets its own key and the same producer always
            // shares one.
            val key = "$KEY_GDPR_STATUS_PREFIX$producer"
            try {
                val editor = secureSharedPrefs.edit()
                editor.putInt(key, ccFlag)
                editor.apply()
                true
            } catch (e: Exception) {
                SdkLogger.Push.e(
                    TAG,
                    e
                ) { "Error storing $key" }
                false
            }
        }
    }

    /**
     * Updates the GDPR consent status only if it differs from the stored value.
     * Thread-safe: Ensures atomic read-modify-write operations.
     *
     * @param producer The producer identifier
     * @param newCcFlag The new consent flag value
     */
    fun updateGdprStatusIfChanged(producer: String, newCcFlag: Int) {
        // Holding the lock across the read and the write keeps another caller on this instance
        // from writing between the comparison and the store.
        synchronized(gdprStatusLock) {
            // The comparison uses 0 as the default. If nothing is stored and newCcFlag is 0,
            // nothing is written, and a later getGdprStatus with a non-zero default returns that
            // default.
            val currentValue = getGdprStatus(producer, 0)
            if (currentValue != newCcFlag) {
                setGdprStatus(producer, newCcFlag)
            }
        }
    }

    /**
     * Retrieves the timestamp of the last token refresh.
     *
     * @return The timestamp in milliseconds since epoch, or 0 if never refreshed
     */
    fun getLastTokenRefreshTime(): Long {
        // Zero means never refreshed. getAllStoredData shows any value not above 0 as "Never".
        return safeGetLong(KEY_LAST_TOKEN_REFRESH_TIME, 0L)
    }

    /**
     * Stores the timestamp of the last token refresh.
     *
     * @param timestamp The timestamp in milliseconds since epoch
     * @return true if successfully stored, false otherwise
     */
    fun setLastTokenRefreshTime(timestamp: Long): Boolean {
        return try {
            val editor = secureSharedPrefs.edit()
            editor.putLong(KEY_LAST_TOKEN_REFRESH_TIME, timestamp)
            editor.apply()
            true
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error storing $KEY_LAST_TOKEN_REFRESH_TIME" }
            false
        }
    }

    /**
     * Checks if system push notification permissions are enabled.
     *
     * @return true if system permissions are enabled (default: false), false otherwise
     */
    fun areSystemPermissionsEnabled(): Boolean {
        // The false default is passed explicitly because the helper's own default is true.
        return safeGetBoolean(KEY_PUSH_PERMISSION, false)
    }

    /**
     * Stores the system push notification permissions status.
     *
     * @param systemPermissionsEnabled true if system permissions are enabled, false otherwise
     * @return true if successfully stored, false otherwise
     */
    fun setSystemPermissionsEnabled(systemPermissionsEnabled: Boolean): Boolean {
        return try {
            val editor = secureSharedPrefs.edit()
            editor.putBoolean(KEY_PUSH_PERMISSION, systemPermissionsEnabled)
            editor.apply()
            true
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error storing $KEY_PUSH_PERMISSION" }
            false
        }
    }

    /**
     * Clears all stored push data.
     *
     * @return true if successfully cleared, false otherwise
     */
    fun clearAllData(): Boolean {
        return try {
            val editor = secureSharedPrefs.edit()
            // This removes every key in this preferences file, including all per-producer GDPR
            // statuses. Every getter then returns its default.
            editor.clear()
            editor.apply()

            true
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error storing all_data" }
            false
        }
    }

    /**
     * Checks if any push data has been stored.
     *
     * @return true if there is stored push data, false otherwise
     */
    fun hasStoredData(): Boolean {
        return try {
            // If reading fails, this returns false, which cannot be told apart from an empty
            // store.
            val allData = secureSharedPrefs.all
            val hasData = allData.isNotEmpty()
            SdkLogger.Push.d(TAG) { "Has stored data: $hasData" }
            hasData
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error checking for stored data" }
            false
        }
    }

    /**
     * Gets all stored push data as a map.
     *
     * @return A map containing all stored push configuration data
     */
    fun getAllStoredData(): Map<String, Any?> {
        return try {
            val data = mutableMapOf<String, Any?>().apply {
                // Values are read through the getter methods
                put("pushToken", getPushToken())
                put("lastTokenRefreshTime", getLastTokenRefreshTime())
                put("pushEnabled", isPushEnabled())
                put("areSystemPermissionsEnabled", areSystemPermissionsEnabled())
                put("senderId", getSenderId())
                put("notificationId", getNotificationId())
                put("notificationsEnabled", areNotificationsEnabled())

                // Add calculated/derived values
                put("hasStoredToken", getPushToken() != null)
                put("lastRefreshTimeFormatted", if (getLastTokenRefreshTime() > 0) {
                    // Date.toString formats in the device's default time zone, so the same stored
                    // milliseconds print differently on different devices.
                    Date(getLastTokenRefreshTime()).toString()
                } else {
                    "Never"
                })
            }
            SdkLogger.Push.d(TAG) { "Retrieved all stored data: $data" }
            data
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error retrieving all stored data" }
            emptyMap()
        }
    }
    // endregion

    // region Private Helper Methods

    /**
     * Safely retrieves a string value from storage with error handling.
     *
     * @param key The storage key
     * @param defaultValue The default value if not found
     * @return The stored value or default
     */
    private fun safeGetString(key: String, defaultValue: String? = null): String? {
        return try {
            // The default is also returned when reading throws, so callers cannot tell a missing
            // value from a failed read.
            secureSharedPrefs.getString(key, defaultValue)
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error retrieving $key" }
            defaultValue
        }
    }

    /**
     * Safely retrieves an integer value from storage with error handling.
     *
     * @param key The storage key
     * @param defaultValue The default value if not found
     * @return The stored value or default
     */
    private fun safeGetInt(key: String, defaultValue: Int = 0): Int {
        return try {
            // SharedPreferences throws ClassCastException when a key holds another type. That
            // exception is caught here, so the default is returned instead.
            secureSharedPrefs.getInt(key, defaultValue)
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error retrieving $key" }
            defaultValue
        }
    }

    /**
     * Safely retrieves a boolean value from storage with error handling.
     *
     * @param key The storage key
     * @param defaultValue The default value if not found
     * @return The stored value or default
     */
    private fun safeGetBoolean(key: String, defaultValue: Boolean = true): Boolean {
        return try {
            secureSharedPrefs.getBoolean(key, defaultValue)
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error retrieving $key" }
            defaultValue
        }
    }

    /**
     * Safely retrieves a long value from storage with error handling.
     *
     * @param key The storage key
     * @param defaultValue The default value if not found
     * @return The stored value or default
     */
    private fun safeGetLong(key: String, defaultValue: Long = 0L): Long {
        return try {
            secureSharedPrefs.getLong(key, defaultValue)
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error retrieving $key" }
            defaultValue
        }
    }

    /**
     * Safely stores a value using editor action with error handling.
     *
     * @param key The storage key for logging
     * @param action The editor action to perform
     * @return true if successful, false otherwise
     */
    private fun safeSet(key: String, action: SharedPreferences.Editor.() -> Unit): Boolean {
        return try {
            val editor = secureSharedPrefs.edit()
            editor.action()
            editor.apply()

            true
        } catch (e: Exception) {
            SdkLogger.Push.e(
                TAG,
                e
            ) { "Error storing $key" }
            false
        }
    }
    // endregion

    /**
     * Tears down the storage manager; stored data is left in place.
     */
    internal fun tearDown() {
    }
}
