@file:JvmName("NotificationMessageKt")

package com.salesforce.marketingcloud.pushmodels

import android.util.Base64

import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

/**
 * Converts a [NotificationMessage] to a [NotificationEvent].
 *
 * @param base64EncodedData The base64 encoded context of the notification message, this will be accessed from the [NotificationMessage] object.
 * @param receivedTimestamp The timestamp when the message was received, default is the current time.
 * @param sentTimestamp The timestamp when the message was sent, default is the current time.
 * @return A [NotificationEvent] representing the notification message.
 */
internal fun NotificationMessage.toNotificationEvent(
    base64EncodedData: String? = context,
    receivedTimestamp: Long = System.currentTimeMillis(),
    sentTimestamp: Long = System.currentTimeMillis(),
): NotificationEvent {
    // A missing or malformed context never throws here. It yields source 0, destinations 0 and a
    // null buId.
    val parsedData = parseBase64EncodedData(base64EncodedData)
    // When the context carries no buId, the message id is used as buId.
    return NotificationEvent(
        source = parsedData.source,
        destinations = parsedData.destinations,
        buId = parsedData.buId ?: id,
        notificationMessage = this,
    )
}

/**
 * Converts a [NotificationMessage] to a [NotificationOpenEvent].
 *
 * @param base64EncodedData The base64 encoded data of the notification message, this will be accessed from the [NotificationMessage] object.
 * @param receivedTimestamp The timestamp when the message was received, default is the current time.
 * @param sentTimestamp The timestamp when the message was sent, default is the current time.
 * @return A [NotificationOpenEvent] representing the opened notification.
 */
internal fun NotificationMessage.asNotificationOpenEvent(
    base64EncodedData: String? = context,
    receivedTimestamp: Long = System.currentTimeMillis(),
    sentTimestamp: Long = System.currentTimeMillis(),
): NotificationOpenEvent {
    // Each conversion builds a fresh NotificationEvent, so the context is decoded again on every
    // call.
    return toNotificationEvent(base64EncodedData, receivedTimestamp, sentTimestamp).toNotificationOpenEvent()
}

/**
 * Converts a [NotificationMessage] to a [NotificationClickEvent].
 *
 * @param base64EncodedData The base64 encoded data of the notification message, this will be accessed from the [NotificationMessage] object.
 * @param receivedTimestamp The timestamp when the message was received, default is the current time.
 * @param sentTimestamp The timestamp when the message was sent, default is the current time.
 * @param actionType The type of action performed on the notification.
 * @param actionItemId The ID of the action item associated with the notification.
 * @param title The title of the notification, if present.
 * @return A [NotificationClickEvent] representing the clicked notification.
 */
internal fun NotificationMessage.asNotificationClickEvent(
    base64EncodedData: String? = context,
    receivedTimestamp: Long = System.currentTimeMillis(),
    sentTimestamp: Long = System.currentTimeMillis(),
    actionType: String,
    actionItemId: String,
    title: String?,
): NotificationClickEvent {
    return toNotificationEvent(base64EncodedData, receivedTimestamp, sentTimestamp).toNotificationClickEvent(
        actionType,
        actionItemId,
        title,
    )
}

/**
 * Converts a [NotificationMessage] to a [NotificationDisplayedEvent].
 *
 * @param base64EncodedData The base64 encoded data of the notification message, this will be accessed from the [NotificationMessage] object.
 * @param receivedTimestamp The timestamp when the message was received, default is the current time.
 * @param sentTimestamp The timestamp when the message was sent, default is the current time.
 * @return A [NotificationDisplayedEvent] representing the displayed notification.
 */
internal fun NotificationMessage.asNotificationDisplayedEvent(
    base64EncodedData: String? = context,
    receivedTimestamp: Long = System.currentTimeMillis(),
    sentTimestamp: Long = System.currentTimeMillis(),
): NotificationDisplayedEvent {
    return toNotificationEvent(base64EncodedData, receivedTimestamp, sentTimestamp).toNotificationDisplayedEvent()
}

/**
 * Converts a [NotificationMessage] to a [PushReceivedEvent].
 *
 * @param base64EncodedData The base64 encoded data of the notification message, this will be accessed from the [NotificationMessage] object.
 * @param receivedTimestamp The timestamp when the message was received, default is the current time.
 * @param sentTimestamp The timestamp when the message was sent, default is the current time.
 * @param messageType The type of message received.
 * @param pushData A map of push data associated with the notification.
 * @return A [PushReceivedEvent] representing the received notification.
 */
internal fun NotificationMessage.asPushReceivedEvent(
    base64EncodedData: String? = context,
    receivedTimestamp: Long = System.currentTimeMillis(),
    sentTimestamp: Long = System.currentTimeMillis(),
    messageType: String?,
    pushData: Map<String, String>?,
): PushReceivedEvent {
    // The same timestamps are also handed to the PushReceivedEvent itself.
    return toNotificationEvent(base64EncodedData, receivedTimestamp, sentTimestamp).toPushReceivedEvent(
        receivedTimestamp,
        sentTimestamp,
        messageType,
        pushData,
    )
}

/**
 * Parses the base64 encoded string into structured data.
 *
 * @param base64EncodedData The base64 encoded string to parse, this will be accessed from the [NotificationMessage] object.
 * @return A [ParsedData] object containing the parsed values of source, destinations, and buId.
 */
internal fun parseBase64EncodedData(base64EncodedData: String?): ParsedData {
    // The decoded context must read "source:destinations:buId". Example: the text "3:1:bu" gives
    // source 3, destinations 1 and buId "bu".
    return try {
        // A blank context is logged at debug level, not as an error, and returns early.
        if (base64EncodedData.isNullOrBlank()) {
            SdkLogger.Push.d(TAG) { "Context Null or Blank" }
            return ParsedData(0, 0, null)
        }
        // Invalid base64 throws IllegalArgumentException, which the catch below turns into the
        // empty result.
        val data = Base64.decode(base64EncodedData, Base64.DEFAULT)
        val dataString = String(data)
        // A buId containing a colon splits into more than three parts and fails the size check.
        val parsedValues = dataString.split(":")
        require(parsedValues.size == 3) { "Invalid Context format: expected 3 parts separated by colons, got ${parsedValues.size}" }
        // A non-numeric source or destination falls back to 0 instead of failing the whole parse.
        // The buId is kept as is, even when empty.
        val source = parsedValues[0].toIntOrNull() ?: 0
        val destination = parsedValues[1].toIntOrNull() ?: 0
        val buId = parsedValues[2]
        ParsedData(source, destination, buId)
    } catch (e: Exception) {
        SdkLogger.Push.e(TAG, e) { "Error while parseBase64EncodedData" }
        ParsedData(0, 0, null)
    }
}

private const val TAG = "NotificationMessage"
