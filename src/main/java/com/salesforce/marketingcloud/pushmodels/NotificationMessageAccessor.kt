package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.pushmodels.exceptions.InvalidJsonException
import com.salesforce.marketingcloud.pushmodels.exceptions.MissingFieldException
import com.salesforce.marketingcloud.pushmodels.exceptions.UnsupportedWidgetException

/**
 * This is a class that provides methods for interacting with the [NotificationMessage] class. We
 * have this class to allow us to access internal methods from a notification message object
 */
class NotificationMessageAccessor {
    /**
     * Public entry points that forward to internal NotificationMessage members, so callers outside
     * the module can reach them.
     */
    companion object {
        @JvmStatic
        @Throws(InvalidJsonException::class, MissingFieldException::class, UnsupportedWidgetException::class)
        fun fromPushData(data: Map<String, String>): NotificationMessage {
            return NotificationMessage.fromPushData(data)
        }

        @JvmStatic
        fun notificationId(
            message: NotificationMessage,
            id: Int,
        ) {
            // Mutates the given message in place; nothing is returned.
            message.notificationId = id
        }
    }
}
