/*
 * Extension helpers that check an SdkEvent's destination and turn a NotificationEvent into its
 * click, displayed, open or push-received subtype, each copying the base event's fields.
 */
@file:JvmName("NotificationEventKt")

package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent

internal fun SdkEvent.isNotificationEventForDestination(destination: Int): Boolean {
    // destinationSet splits the flags into single bits, so the destination must be one bit:
    // destinations 3 gives {1, 2}, and passing 3 returns false.
    return this is NotificationEvent && destinationSet.contains(destination)
}

internal fun NotificationEvent.toNotificationClickEvent(
    actionType: String,
    actionItemId: String,
    title: String?,
): NotificationClickEvent {
    return NotificationClickEvent(this, actionType, actionItemId, title)
}

internal fun NotificationEvent.toNotificationDisplayedEvent(): NotificationDisplayedEvent {
    return NotificationDisplayedEvent(this)
}

internal fun NotificationEvent.toNotificationOpenEvent(): NotificationOpenEvent {
    return NotificationOpenEvent(this)
}

internal fun NotificationEvent.toPushReceivedEvent(
    receivedTimestamp: Long,
    sentTimestamp: Long,
    messageType: String?,
    pushData: Map<String, String>?,
): PushReceivedEvent {
    return PushReceivedEvent(this, receivedTimestamp, sentTimestamp, messageType, pushData)
}
