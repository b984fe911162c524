package com.salesforce.marketingcloud.sfmcsdk.components.messenger

/**
 * Subscribes the callback to SdkEvents of the reified type T.
 */
internal inline fun <reified T : SdkEvent> EventMessengerApi.subscribe(
    callback: EventCallback<T>
) = subscribe(callback, T::class.java)
