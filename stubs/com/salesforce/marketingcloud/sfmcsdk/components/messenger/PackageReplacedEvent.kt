// Stand-in for the Marketing Cloud SDK's app update event (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/** Published when the app was updated (package replaced). */
class PackageReplacedEvent : SdkEvent(
    producer = Event.Producer.UNIFIED_SDK,
    category = Event.Category.SYSTEM,
)
