/*
 * Relabels an existing NotificationEvent as an open event by copying its source, destinations,
 * buId and message; its JSON is unchanged.
 */
package com.salesforce.marketingcloud.pushmodels

internal class NotificationOpenEvent(
    notificationEvent: NotificationEvent,
) : NotificationEvent(
    source = notificationEvent.source,
    destinations = notificationEvent.destinations,
    buId = notificationEvent.buId,
    notificationMessage = notificationEvent.notificationMessage,
)
