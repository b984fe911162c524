/*
 * Drives the change-ticket screen through a chain of background jobs. setTicketData stores the
 * chosen itinerary item, the full list, and the mapped subset that shares the item's seat type and
 * route. When a view is attached, the presenter starts loading the current user and fills the
 * summary. A change request configures and runs the calendar filter. Its result configures and
 * runs the booking job, and the booking result opens the screen for the chosen ChangeType. After a
 * successful return, the journey job either opens the journey or, on a JobError, reports the
 * change as completed. All four jobs are built in the constructor and added to one disposables
 * holder.
 */
package com.daltetra.alsa.modules.changeTicket.presentation;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import datetime.DateTimeService;

import app.additionalservices.TokenServicesList;
import calendarfilter.CalendarFilter;
import calendarresult.CalendarResult;
import app.login.usecase.CurrentUserCallable;
import app.travel.dates.TripDates;
import app.factory3.DateRangeFactory;
import app.ticket.model.ItineraryItem;
import jobevents.JobError;
import app.mapper2.TicketMapper;
import additionalservices.SetTokenPaymentUseCase;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.CreateBookingTrackingResponse;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import booking.BookingUseCase;

public class ChangeTicketPresenter extends BasePresenter<ChangeTicketView> {

  private final BookingUseCase bookingUseCase;
  private final CalendarFilter calendarFilter;
  private final DateRangeFactory calendarFactory;
  private final DateTimeService dateFormatter;
  private final TicketMapper ticketMapper;
  private final EventJobExecution disposables;
  private final JobInvoker scheduler;
  private final CurrentUserCallable userUseCase;
  private final SetTokenPaymentUseCase userRepository;
  /**
   * Set by selectChangeType and read again by onCalendarLoaded and onBookingTracked, which use
   * whatever value is current when their job completes.
   */
  private ChangeTicketActivity.ChangeType changeType;
  private String direction;
  private List<ItineraryItem> passengerTickets;
  /**
   * Rebuilt on each change request from the full list: the items whose route key matches the
   * selected ticket's passenger DNI.
   */
  private List<ItineraryItem> samePassengerTickets;
  /**
   * Null until the user job succeeds, and passed as it is to the booking job.
   */
  private UserModel user;
  private TicketModel ticket;
  /**
   * Mapped items that share the selected ticket's seat type and route. The first and last entries
   * supply the origin, destination and times.
   */
  private List<TicketModel> tickets;
  private boolean fromConfirmation = false;
  private int ticketIndex = 0;
  private JobExecution<TokenServicesList> journeySubscriber;
  private JobExecution<CalendarResult> calendarSubscriber;
  private JobExecution<CreateBookingTrackingResponse> bookingSubscriber;
  private JobExecution<UserModel> userSubscriber;

  @Inject public ChangeTicketPresenter(AppViewInjector viewInjector, JobInvoker scheduler,
                                       EventJobExecution disposables,
                                       DateRangeFactory calendarFactory,
                                       DateTimeService dateFormatter, CalendarFilter calendarFilter,
                                       BookingUseCase bookingUseCase, CurrentUserCallable userUseCase,
                                       SetTokenPaymentUseCase userRepository) {
    super(viewInjector);
    this.scheduler = scheduler;
    this.disposables = disposables;
    this.calendarFactory = calendarFactory;
    this.dateFormatter = dateFormatter;
    this.calendarFilter = calendarFilter;
    this.bookingUseCase = bookingUseCase;
    // The mapper is created here instead of being injected.
    this.ticketMapper = new TicketMapper();
    this.userUseCase = userUseCase;
    this.userRepository = userRepository;

    // Every subscriber exists before any public method runs, so execute can be called on it at any
    // later point.
    initCalendarSubscriber();
    initUserSubscriber();
    initBookingSubscriber();
    initChangeSubscriber();
  }

  private void loadPassengerTickets() {
    direction = ticket.getDirection();
    samePassengerTickets = new ArrayList<>();
    for (ItineraryItem ticket : passengerTickets) {
      // The loop variable shadows the field, so this.ticket is needed to reach the selected
      // ticket.
      if (ticket.getRouteKey().equalsIgnoreCase(this.ticket.getPassengerDni())) {
        samePassengerTickets.add(ticket);
      }
    }
  }

  private boolean isNotInfant(){
    // False only when the passenger type is the string "3". That hides the extras row and blocks
    // the seat row.
    return !ticket.getPassengerType().equals("3");
  }

  private boolean hasSelectedSeat() {
    // A null label and an empty label both count as no seat.
    return ticket.getSelectedSeatLabel() != null && !ticket.getSelectedSeatLabel().isEmpty();
  }

  private void onChangeEvent(JobError changeEvent) {
    // The error value is ignored, and any JobError from the journey job is treated as the end of
    // the change.
    getModel().onChangeCompleted();
  }

  private void onJourneyLoaded(TokenServicesList tokenServicesList) {
    getModel().openJourney(tokenServicesList);
  }

  private void initUserSubscriber() {
    userSubscriber = new JobExecution<UserModel>(userUseCase).onSuccess(this::onUserLoaded)
        .addTo(disposables);
  }

  private void initBookingSubscriber() {
    bookingSubscriber =
        new JobExecution<CreateBookingTrackingResponse>(bookingUseCase).onSuccess(this::onBookingTracked)
            .addTo(disposables);
  }

  @Override protected void onModelUpdated() {
    // Loading the user is asynchronous, and updateView does not wait for it.
    loadUser();
    updateView();
  }

  private void updateView() {
    // The first ticket's flag decides whether times show. Otherwise the outbound time comes from
    // the first ticket's departure and the return time from the last ticket's arrival, so with
    // three mapped tickets index 0 and index 2 are read.
    if (getFirstTicket().isMadridToledoJourney()) {
      getModel().hideJourneyTimes();
    } else {
      getModel().showOutboundTime(getFirstTicket().getDepartureTime());
      getModel().showReturnTime(getLastTicket().getArrivalTime());
    }
    getModel().showOriginName(getFirstTicket().getOriginName());
    getModel().showDestinationName(getLastTicket().getDestinationName());
    getModel().showPassengerName(ticket.getPassengerName());
    getModel().showDate(getFirstTicket().getDepartureDate());
    getModel().showExtras(isNotInfant());
    // Seats are listed only when no mapped ticket has an adjacent seat, the passenger type is not
    // "3" and the selected ticket has a seat label. Otherwise the row is hidden.
    if (hasNoAdjacentSeat() && isNotInfant() && hasSelectedSeat()) {
      getModel().showSeats(collectSelectedSeats());
    } else {
      getModel().hideSeat();
    }
  }

  private void initCalendarSubscriber() {
    calendarSubscriber =
        new JobExecution<CalendarResult>(calendarFilter).onSuccess(this::onCalendarLoaded)
            .addTo(disposables);
  }

  private void initChangeSubscriber() {
    // Unlike the other jobs, this one also handles JobError, sending it to onChangeEvent.
    journeySubscriber =
        new JobExecution<TokenServicesList>(userRepository).addTo(disposables)
            .onSuccess(this::onJourneyLoaded)
            .onError(JobError.class, this::onChangeEvent);
  }

  private void onCalendarLoaded(CalendarResult calendarResult) {
    // The booking job is configured with the current change type, direction, confirmation flag and
    // user before it runs. The calendar result itself is not passed on.
    bookingUseCase.execute(tickets, ticket, TypeJourney.CHANGE_TICKET, changeType, direction,
        CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET, fromConfirmation, user);
    bookingSubscriber.execute(scheduler);
  }

  private void onBookingTracked(CreateBookingTrackingResponse createTicketResponse) {
    // Each ChangeType opens one screen. DATE also builds the calendar date range and passes the
    // same-passenger items.
    switch (changeType) {
      case DATE:
        getModel().openDateCalendar(buildCalendarRequest(), samePassengerTickets, direction);
        break;
      case TIME:
        getModel().openTimeSelection(direction);
        break;
      case SEAT:
        getModel().openSeatSelection(ticketIndex);
        break;
      case EXTRAS:
        getModel().openTicket(ticket);
        break;
    }
  }

  private void onUserLoaded(UserModel userModel) {
    this.user = userModel;
  }

  private List<TicketModel> buildTicketModels(List<ItineraryItem> ticketEvents,
                                              ItineraryItem ticketEvent) {
    List<TicketModel> tickets = new ArrayList<>();

    for (ItineraryItem ticket : ticketEvents) {
      // Both the seat type and the route must match the selected item. Source order is kept, so
      // getFirstTicket and getLastTicket depend on it.
      if (ticket.getSeatType().equals(ticketEvent.getSeatType())) {
        if (ticket.isSameRoute(ticketEvent)) {
          tickets.add(ticketMapper.reverseMap(ticket));
        }
      }
    }

    return tickets;
  }

  private TripDates buildCalendarRequest() {
    Date today = dateFormatter.now();
    Date minDate = today;
    // The window runs from today to six days later: if today is day 1, the maximum is day 7.
    Date maxDate = dateFormatter.calendarOf(today).addDays(6).toDate();

    // Both ticket dates must be in dd/MM/yyyy form to be parsed.
    Date departureDate = dateFormatter.parse(this.ticket.getDepartureDate(), "dd/MM/yyyy");
    Date arrivalDate = dateFormatter.parse(this.ticket.getArrivalDate(), "dd/MM/yyyy");
    return calendarFactory.create(minDate, maxDate, departureDate, arrivalDate);
  }

  private ArrayList<String> collectSelectedSeats() {
    ArrayList<String> seatLabels = new ArrayList<>();
    for (TicketModel ticketModel : tickets) {
      // Only non-empty labels are kept, so the result can be shorter than tickets.
      if (!ticketModel.getSelectedSeatLabel().isEmpty()) {
        seatLabels.add(ticketModel.getSelectedSeatLabel());
      }
    }
    return seatLabels;
  }

  private TicketModel getFirstTicket() {
    // Requires tickets to be non-empty. Otherwise get throws IndexOutOfBoundsException, and the
    // same holds for getLastTicket.
    return tickets.get(0);
  }

  private TicketModel getLastTicket() {
    return tickets.get(tickets.size() - 1);
  }

  private void loadUser() {
    userSubscriber.execute(scheduler);
  }

  private boolean hasNoAdjacentSeat() {
    // Returns true when tickets is null, is empty, or has no entry with an adjacent seat.
    if (tickets != null && !tickets.isEmpty()) {
      for (TicketModel ticket : tickets) {
        if (ticket.isHasAdjSeat()) {
          return false;
        }
      }
    }
    return true;
  }

  public void selectChangeType(ChangeTicketActivity.ChangeType changeType) {
    // Refreshes the direction and the same-passenger items from the selected ticket before each
    // request.
    loadPassengerTickets();
    this.changeType = changeType;
    String filterType = "";
    // DATE maps to "date" and TIME to "hour". SEAT and EXTRAS leave filterType empty, so
    // setFilterType is not called for them.
    switch (changeType) {
      case DATE:
        filterType = "date";
        break;
      case TIME:
        filterType = "hour";
        break;
    }
    calendarFilter.configure(tickets, ticket, TypeJourney.CHANGE_TICKET);
    // Set on every request, so seat mode is on only for SEAT and is switched off for the other
    // types.
    calendarFilter.setSeatMode(this.changeType == ChangeTicketActivity.ChangeType.SEAT);
    if (!filterType.isEmpty()) calendarFilter.setFilterType(filterType);
    calendarSubscriber.execute(scheduler);
  }

  public void setTicketData(List<ItineraryItem> ticketEvents, int ticketIndex,
                            boolean fromConfirmation) {
    this.ticketIndex = ticketIndex;
    // ticketIndex must lie within ticketEvents, or get throws. The same item is reused to filter
    // the mapped list.
    this.ticket = ticketMapper.reverseMap(ticketEvents.get(ticketIndex));
    this.passengerTickets = ticketEvents;
    this.tickets = buildTicketModels(ticketEvents, ticketEvents.get(ticketIndex));
    this.fromConfirmation = fromConfirmation;
  }

  public void onReturnedOk() {
    // Called by the screen only after a RESULT_OK return with request code 0.
    journeySubscriber.execute(scheduler);
  }
}
