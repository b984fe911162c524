/*
 * Receives tickets grouped by a string key, the passenger name in the presenter, each mapped to
 * its items.
 */
package com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector;

import app.ticket.model.ItineraryItem;

import java.util.List;
import java.util.Map;

import annotations.Keep;

@Keep
public interface TicketsSelectorView {
  void showTickets(Map<String, List<ItineraryItem>> map);
}
