// Stand-in for the Marketing Cloud SDK's behaviour events (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.behaviors

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/** App lifecycle behaviours; each is named after its class. */
sealed class Behavior(private val attributes: Map<String, Any>) : Event {
    override fun name(): String = javaClass.simpleName

    override fun attributes(): Map<String, Any> = attributes

    class AppForegrounded(attributes: Map<String, Any> = emptyMap()) : Behavior(attributes)

    class AppBackgrounded(attributes: Map<String, Any> = emptyMap()) : Behavior(attributes)

    class AppVersionChanged(attributes: Map<String, Any> = emptyMap()) : Behavior(attributes)

    class ScreenEntry(attributes: Map<String, Any> = emptyMap()) : Behavior(attributes)
}
