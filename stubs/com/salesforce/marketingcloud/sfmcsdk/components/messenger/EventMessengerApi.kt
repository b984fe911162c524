// Stand-in for the Marketing Cloud SDK's event messenger contract (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.messenger

interface EventMessengerApi {
    fun publish(event: SdkEvent)

    fun <T : SdkEvent> subscribe(callback: EventCallback<T>, eventClass: Class<T>)

    fun subscribe(callback: EventCallback<SdkEvent>, vararg eventClasses: Class<out SdkEvent>)

    /** True when the callback was subscribed. */
    fun unsubscribe(callback: EventCallback<*>): Boolean
}
