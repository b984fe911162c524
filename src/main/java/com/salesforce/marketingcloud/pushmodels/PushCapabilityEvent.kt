/*
 * An event that reports whether the push SDK is enabled and whether the app holds the system
 * permission; its equality, hash and string form are written by hand.
 */
package com.salesforce.marketingcloud.pushmodels

import org.json.JSONObject

internal class PushCapabilityEvent(
    val isPushSdkEnabled: Boolean,
    val hasSystemPermissions: Boolean,
) : PushEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushCapabilityEvent) return false
        // Compares both flags plus the inherited eventId, timestamp, producer, category and sticky
        // values.
        return isPushSdkEnabled == other.isPushSdkEnabled &&
                hasSystemPermissions == other.hasSystemPermissions &&
                eventId == other.eventId &&
                timestamp == other.timestamp &&
                producer == other.producer &&
                category == other.category &&
                sticky == other.sticky
    }

    /**
     * Combines the same seven fields that equals checks, so equal events get equal hashes.
     */
    override fun hashCode(): Int {
        var result = isPushSdkEnabled.hashCode()
        result = 31 * result + hasSystemPermissions.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + producer.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + sticky.hashCode()
        return result
    }

    /**
     * Only the two flags go into the JSON; the inherited fields are left out.
     */
    override fun toJson(): JSONObject = JSONObject().apply {
        put(IS_PUSH_SDK_ENABLED_KEY, isPushSdkEnabled)
        put(HAS_SYSTEM_PERMISSION_KEY, hasSystemPermissions)
    }

    override fun toString(): String {
        // Appends the JSON of the two flags to the parent's string form.
        return super.toString() + toJson()
    }

    companion object {
        private const val IS_PUSH_SDK_ENABLED_KEY = "isPushSdkEnabled"
        private const val HAS_SYSTEM_PERMISSION_KEY = "hasSystemPermissions"
    }
}
