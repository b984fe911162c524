/*
 * Base presenter for the calendar date screens. The view feeds it trip dates, mode, direction and
 * tickets, and subclasses implement onInit, onDateChanged and loadData. In OUTGOING or RETURN
 * mode, a picked date is handed back after a 100 ms delay. confirmSelection checks a "V" date
 * against the first ticket, then runs the ticket job, and on success the view shows the tickets.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter;

import jobs.BookingService;
import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import datetime.DateTimeService;
import repository.TicketRepository;
import calendar.CalendarTicketViewModel;
import app.ticket.model.ItineraryItem;
import app.travel.dates.TripDates;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity.CalendarBookingMode;

import java.util.Date;
import java.util.List;

public abstract class CalendarBookingPresenter<T extends CalendarBookingView> extends
    BasePresenter<T> {

  protected final JobInvoker useCase;
  protected final EventJobExecution navigator;
  private final BookingService scheduler;
  protected final DateTimeService dateHelper;

  protected TripDates viewModel;
  protected Date selectedDate;
  protected CalendarBookingMode mode;
  private String direction;
  private List<ItineraryItem> tickets;

  /**
   * Created in onModelUpdated, so confirmSelection needs the model set first or it throws
   * NullPointerException.
   */
  private JobExecution<CalendarTicketViewModel> dataSubscription;
  protected TicketRepository ticketRepository;


  public CalendarBookingPresenter(AppViewInjector appViewInjector, JobInvoker useCase,
      EventJobExecution navigator, BookingService scheduler, DateTimeService dateHelper, TicketRepository ticketRepository) {
    super(appViewInjector);
    this.useCase = useCase;
    this.navigator = navigator;
    this.scheduler = scheduler;
    this.dateHelper = dateHelper;
    this.ticketRepository = ticketRepository;
  }

  private void subscribeToData() {
    dataSubscription =
        new JobExecution<CalendarTicketViewModel>(ticketRepository)
            .onSuccess((data) -> onDataLoaded(data))
            .withEvents(navigator);
  }

  /**
   * The loaded data is ignored; the view gets the tickets and direction held here.
   */
  private void onDataLoaded(CalendarTicketViewModel newData) {
    getModel().showTickets(tickets, direction);

  }

  /**
   * With no tickets this always returns true. Otherwise the first ticket's id is parsed as
   * dd/MM/yyyy, and selectedDate's start of day must fall on or after it, so a date on the same
   * day passes whatever its time.
   */
  private boolean isDateValid() {
    if (tickets == null || tickets.isEmpty()) {
      return true;
    } else {
      Date firstTicketDate = dateHelper.parseDate(tickets.get(0).getId(), "dd/MM/yyyy");
      return dateHelper.toDateTime(selectedDate).startOfDay()
          .isOnOrAfter(firstTicketDate);
    }
  }

  private void cancelScheduled() {
    scheduler.cancel();
  }

  /**
   * notifyDateSelected reads selectedDate when it fires, so it returns the date selected last by
   * then.
   */
  private void scheduleReload(int millis) {
    scheduler.schedule(millis, this::notifyDateSelected);
  }

  public void setTickets(List<ItineraryItem> tickets) {
    this.tickets = tickets;
  }

  public abstract void loadData();

  public void confirmSelection() {

    // Only direction "V" is checked; a null or any other direction goes straight to loading.
    if (direction != null && direction.equals("V") && !isDateValid()) {
      getModel().showInformationDialog();
      return;
    }
    loadData();
    dataSubscription.execute(useCase);
  }

  @Override
  protected void onModelUpdated() {
    subscribeToData();
  }

  protected abstract void onInit();

  public abstract void onDateChanged(Date date);

  public void notifyDateSelected() {
    getModel().returnSelectedDate(selectedDate);
  }

  /**
   * Modes other than OUTGOING and RETURN only update the toolbar subtitle and return nothing by
   * themselves.
   */
  public void onDateSelected(Date date) {
    selectedDate = date;
    getModel().showToolbarDate(selectedDate);
    if (mode.equals(CalendarBookingMode.OUTGOING)) {
      cancelScheduled();
      scheduleReload(100);
    } else if (mode.equals(CalendarBookingMode.RETURN)) {
      cancelScheduled();
      scheduleReload(100);
    }
  }

  public void onDateCellSelected(Date dayToDecorate) {
    onDateChanged(dayToDecorate);
  }

  protected void updateDateRange(Date date) {
    getModel().showDateRange(viewModel.startDate, viewModel.endDate, date);
  }

  public void setViewModel(TripDates viewModel) {
    this.viewModel = viewModel;
    onInit();
  }

  public void setSelectedDate(Date date) {
    selectedDate = date;
  }

  public void setDirection(String direction) {
    this.direction = direction;
  }

  /**
   * A null mode throws at mode.equals. Every mode except OUTGOING and RETURN makes the view show
   * the default title.
   */
  public void setMode(CalendarBookingMode mode) {
    this.mode = mode;
    boolean shouldShowDefaultTitle =
        !mode.equals(CalendarBookingMode.OUTGOING) && !this.mode.equals(CalendarBookingMode.RETURN);

    if (shouldShowDefaultTitle) {
      getModel().showDefaultTitle();
    }
  }
}
