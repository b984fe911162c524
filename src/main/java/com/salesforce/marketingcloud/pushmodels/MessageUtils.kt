/*
 * Decides whether a Message is still valid: it has no end date, or the end date is not yet past.
 */
package com.salesforce.marketingcloud.pushmodels

internal abstract class MessageUtils {
    companion object {
        fun isMessageValid(message: Message): Boolean {
            return message.endDateUtc == null || message.endDateUtc!!.time >= System.currentTimeMillis()
        }
    }
}
