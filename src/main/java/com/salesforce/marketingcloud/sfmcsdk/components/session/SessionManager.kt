package com.salesforce.marketingcloud.sfmcsdk.components.session

import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.UUID

/**
 * Manages the session ID
 */
internal class SessionManager private constructor() {
    /**
     * Each instance gets its own random UUID at construction, so a reset followed by create yields
     * a new session ID.
     */
    val sessionId: String = UUID.randomUUID().toString()

    companion object {
        private const val TAG = "SessionManager"

        @Volatile
        private var _instance: SessionManager? = null

        /**
         * Creates the singleton instance if it doesn't already exist
         *
         * @return The SessionManager instance
         */
        internal fun create(): SessionManager {
            // The outer check skips the lock once an instance exists. The inner re-check stops two
            // threads that both saw null from each building an instance and giving out different
            // session IDs.
            return _instance ?: synchronized(this) {
                _instance ?: SessionManager().also { _instance = it }
            }
        }

        /**
         * Gets the singleton instance
         *
         * @return The SessionManager instance
         *
         * @throws IllegalStateException if no instance has been created or set yet
         */
        var instance: SessionManager
            get() = _instance ?: throw IllegalStateException(
                "You must initialize the SDK before attempting to use SessionManager."
            )
            set(value) {
                SdkLogger.Unified.d(TAG) { "instance = $value, _instance = ${_instance}" }
                // Replaces any existing instance outright, unlike create, which keeps the first
                // one it finds.
                _instance = value
            }

        /**
         * Gets the session ID if the SessionManager has been initialized, null otherwise
         *
         * @return The session ID string, or null if not yet initialized
         */
        val sessionId: String? get() = _instance?.sessionId

        /**
         * Resets the singleton instance to null
         */
        internal fun reset() {
            // Until create or the setter runs again, the instance getter throws and sessionId
            // returns null.
            _instance = null
        }
    }
}
