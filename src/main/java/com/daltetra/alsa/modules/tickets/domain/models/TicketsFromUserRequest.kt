/*
 * Holds five required strings for a ticket query: two dates, a record range and a filter.
 */
package com.daltetra.alsa.modules.tickets.domain.models

class TicketsFromUserRequest(
  val dateFrom: String,
  val toDate: String,
  val fromRecord: String,
  val toRecord: String,
  val filter: String
) {
  companion object {
    /**
     * Exposes this mutable default filter value to Java as a static field.
     */
    @JvmField
    var HOME_FILTER = "home"
  }
}
