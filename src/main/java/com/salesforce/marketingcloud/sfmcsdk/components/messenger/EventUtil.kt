/*
 * Validates event names and attribute keys, and turns generic Event objects into typed SdkEvent
 * instances. Rejected input logs a warning and yields null instead of throwing, so callers must
 * drop null results.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

private const val TAG = "EventUtil"

/**
 * Dots are checked on the untrimmed key before the name rules run, so "user.id" gives null while "
 * score " passes through as "score".
 */
internal fun getValidatedAttributeKey(input: String, prefix: String = "Attribute Key"): String? =
    if (input.contains(".")) {
        SdkLogger.Unified.w(TAG) { "$prefix '$input' contains a \".\" and will be dropped." }
        null
    } else {
        getValidatedName(input, prefix)
    }

/**
 * The input is trimmed first, so the checks and the returned value use the trimmed text; "$x" and
 * "a\nb" give null, while "  Purchase " gives "Purchase".
 */
internal fun getValidatedName(input: String, prefix: String = "Event Name"): String? =
    input.trim().let {
        if (it.isBlank() || it.startsWith("$") || it.contains("\n") || it.contains("\r")) {
            SdkLogger.Unified.w(TAG) { "$prefix '$input' is null, blank, starts with a \"$\", or contains a line break and will be dropped." }
            null
        } else {
            it
        }
    }

// Maps an Event to its SdkEvent counterpart by name, falling back to a TrackedEvent
internal fun Event.toSdkEvent(): SdkEvent? = when (name()) {
    KnownEventNames.IDENTITY_UPDATE -> IdentityEvent(attributes())
    KnownEventNames.APP_FOREGROUNDED -> OnApplicationForegroundEvent(attributes())
    KnownEventNames.APP_BACKGROUNDED -> OnApplicationBackgroundEvent(attributes())
    KnownEventNames.APP_VERSION_CHANGED -> AppVersionChangedEvent(attributes())
    KnownEventNames.SCREEN_ENTRY -> ScreenEntryEvent(attributes())
    else -> TrackedEvent.create(
        name(),
        attributes()
    )
}
