package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/**
 * Event emitted when a user-facing tracking event is fired.
 * This is a non-sticky event.
 */
class TrackedEvent(
  val name: String,
  val attributes: Map<String, Any>,
  producer: Event.Producer = Event.Producer.UNIFIED_SDK,
  category: Event.Category = Event.Category.ENGAGEMENT,
) : SdkEvent(
  producer = producer,
  category = category,
  sticky = false,
) {
  companion object {
    /**
     * Factory for creating TrackedEvent.
     * Validates and normalizes the event name and attribute keys.
     *
     * @return TrackedEvent if validation succeeds, null otherwise
     */
    fun create(
      name: String,
      attributes: Map<String, Any> = emptyMap(),
      producer: Event.Producer = Event.Producer.UNIFIED_SDK,
      category: Event.Category = Event.Category.ENGAGEMENT,
    ): TrackedEvent? {
      // An invalid name rejects the whole event with null.
      val validatedName = getValidatedName(name) ?: return null

      val validatedAttributes = mutableMapOf<String, Any>()
      for ((key, value) in attributes) {
        // An invalid key drops only that attribute. If two keys validate to the same key, the
        // later one overwrites the earlier.
        getValidatedAttributeKey(key)?.let { validatedAttributes[it] = value }
      }

      // The constructor does no checks of its own, so only events built here are validated.
      return TrackedEvent(
        name = validatedName,
        attributes = validatedAttributes,
        producer = producer,
        category = category,
      )
    }
  }
}
