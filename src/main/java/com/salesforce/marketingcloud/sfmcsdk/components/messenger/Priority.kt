package com.salesforce.marketingcloud.sfmcsdk.components.messenger

/**
 * Priority levels for event delivery.
 */
internal enum class Priority {
    /** Normal priority event */
    NORMAL,
}
