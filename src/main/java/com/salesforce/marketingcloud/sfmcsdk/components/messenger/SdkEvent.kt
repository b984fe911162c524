package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import java.util.UUID

/**
 * Base class for all internal SDK events.
 *
 * These events carry metadata about event production and delivery.
 */
abstract class SdkEvent(
    val producer: Event.Producer,
    val category: Event.Category,
    val sticky: Boolean = false,
) {
    /** Unique identifier for this event instance */
    val eventId: String = UUID.randomUUID().toString()

    /** Timestamp when this event was created (milliseconds since epoch) */
    val timestamp: Long = System.currentTimeMillis()

    /** The actual type of the concrete event subclass */
    val eventType: String = this::class.java.simpleName

    /** Internal priority */
    internal val priority: Priority = Priority.NORMAL

    /**
     * Prints the runtime subclass name through eventType. Data class subclasses such as
     * ScreenEntryEvent generate their own toString instead, because this override is not final.
     */
    override fun toString(): String =
        "$eventType(producer=${producer.name}, category=${category.name}, " +
            "id=$eventId, timestamp=$timestamp, sticky=$sticky, priority=$priority)"
}
