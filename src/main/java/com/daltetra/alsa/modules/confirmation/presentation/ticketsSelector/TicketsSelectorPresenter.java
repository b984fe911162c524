package com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector;

import injection.AppViewInjector;

import app.ticket.model.ItineraryItem;

import com.daltetra.alsa.app.presentation.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketsSelectorPresenter extends BasePresenter<TicketsSelectorView> {
  public TicketsSelectorPresenter(AppViewInjector injector) {
    super(injector);
  }

  @Override
  protected void onModelUpdated() {
    // no extra operation is needed
  }

  public void setTickets(List<ItineraryItem> tickets) {
    Map<String, List<ItineraryItem>> map = groupByPassenger(tickets);
    getModel().showTickets(map);
  }

  /**
   * Groups items by the passenger's name (getRoute), and a null list gives an empty map. Within each passenger,
   * items keep their list order. HashMap gives no order across passengers, and a null name becomes
   * its own group.
   */
  private Map<String, List<ItineraryItem>> groupByPassenger(List<ItineraryItem> itineraries) {
    Map<String, List<ItineraryItem>> map = new HashMap<>();
    if (itineraries != null) {
      for (ItineraryItem itineraryItem : itineraries) {
        if (map.containsKey(itineraryItem.getRoute())) {
          map.get(itineraryItem.getRoute()).add(itineraryItem);
        } else {
          List<ItineraryItem> list = new ArrayList<>();
          list.add(itineraryItem);
          map.put(itineraryItem.getRoute(), list);
        }
      }
    }
    return map;
  }
}
