/*
 * Display and navigation calls the change-ticket presenter makes on its screen. The show and hide
 * methods fill the ticket summary, and the open methods move to the next step of the change.
 */
package com.daltetra.alsa.modules.changeTicket.presentation;

import app.additionalservices.TokenServicesList;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import app.travel.dates.TripDates;

import app.ticket.model.ItineraryItem;

import java.util.ArrayList;
import java.util.List;

import annotations.Keep;

@Keep public interface ChangeTicketView extends BaseView {

  void showOriginName(String originName);

  void showDate(String date);

  void showOutboundTime(String date);

  void showSeats(ArrayList<String> seat);

  void openTicket(TicketModel ticket);

  void openSeatSelection(int selectedTicketIndex);

  void hideJourneyTimes();

  void showReturnTime(String date);

  /**
   * Receives the calendar date range, the items of the same passenger and the selected ticket's
   * travel direction.
   */
  void openDateCalendar(TripDates tripDates, List<ItineraryItem> passengerTickets,
                        String direction);

  void onChangeCompleted();

  void openTimeSelection(String direction);

  void openJourney(TokenServicesList tokenServicesList);

  void hideSeat();

  void showExtras(boolean visible);

  void showPassengerName(String name);

  void showDestinationName(String name);
}
