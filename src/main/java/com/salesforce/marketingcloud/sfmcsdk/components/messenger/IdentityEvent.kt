package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/**
 * Non-sticky IDENTITY event from the unified SDK; toString appends the attribute map to the base
 * string.
 */
internal class IdentityEvent(val attributes: Map<String, Any?>) :
    SdkEvent(Event.Producer.UNIFIED_SDK, Event.Category.IDENTITY, false) {

    override fun toString(): String {
        return super.toString() + "attributes=$attributes"
    }
}
