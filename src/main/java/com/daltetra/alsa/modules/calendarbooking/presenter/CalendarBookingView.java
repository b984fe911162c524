/*
 * Calls the calendar presenter makes on its screen. CalendarBookingActivity implements all of them
 * except showTickets, which is left to its subclasses.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter;

import app.ticket.model.ItineraryItem;

import java.util.Date;
import java.util.List;

public interface CalendarBookingView {

  public void showTickets(List<ItineraryItem> tickets, String type);

  public void showInformationDialog();

  public void enableDateSelection();

  public void returnSelectedDate(Date date);

  public void disableDateSelection();

  public void showDefaultTitle();

  public void showDateRange(Date minDate, Date maxDate, Date initDate);

  public void returnOpenReturn(boolean isOpenReturnActive);

  public void showToolbarDate(Date date);
}
