/*
 * TicketsSelectorView whose showTickets ignores the map. It can be injected where a view is needed
 * but no output is wanted.
 */
package com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector;

import app.ticket.model.ItineraryItem;

import java.util.List;
import java.util.Map;

import annotations.Injectable;

@Injectable
public class NullTicketsSelectorView implements TicketsSelectorView {

  @Override
  public void showTickets(Map<String, List<ItineraryItem>> map) {
    // Intentionally empty
  }
}
