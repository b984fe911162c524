package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/**
 * Event emitted when a screen/activity is entered.
 * This is a sticky event.
 */
data class ScreenEntryEvent(
    val attributes: Map<String, Any>,
) : SdkEvent(
    producer = Event.Producer.UNIFIED_SDK,
    category = Event.Category.SYSTEM,
    sticky = true,
)
