// Stand-in for the Marketing Cloud SDK's event type (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.events

/** A named event with attributes, as converted to SdkEvents by the messenger. */
interface Event {
    fun name(): String

    fun attributes(): Map<String, Any>

    enum class Producer {
        UNIFIED_SDK,
        PUSH_FEATURE_MODULE,
    }

    enum class Category {
        ENGAGEMENT,
        IDENTITY,
        SYSTEM,
    }
}
