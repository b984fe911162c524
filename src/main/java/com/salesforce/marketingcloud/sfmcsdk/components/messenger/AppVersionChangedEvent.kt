/*
 * Event from the unified SDK in the SYSTEM category, carrying an attribute map; toSdkEvent builds
 * it for app-version-changed events.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

internal data class AppVersionChangedEvent(val attributes: Map<String, Any?>) :
    SdkEvent(Event.Producer.UNIFIED_SDK, Event.Category.SYSTEM, true)
