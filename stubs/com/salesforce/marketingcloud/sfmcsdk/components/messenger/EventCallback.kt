// Stand-in for the Marketing Cloud SDK's event callback (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.messenger

fun interface EventCallback<T : SdkEvent> {
    fun onEventPublished(event: T)
}
