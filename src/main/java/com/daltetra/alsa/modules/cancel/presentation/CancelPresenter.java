/*
 * Drives the cancellation screen: it loads a booking's cancellation summary, keeps a running tally
 * as tickets are selected, and submits the selection for refund. Two JobExecution flows are built
 * once in the constructor and reused. Before each run the presenter writes the request data into
 * the flow's callable, so setBookingData must come before onModelUpdated. Results and JobError
 * failures come back through showSummary, showJourney and showError, which push them to the view
 * from getModel(). The selection list, money totals and name list are state shared by the add,
 * remove and confirm-button methods.
 */
package com.daltetra.alsa.modules.cancel.presentation;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.cancel.domain.CancelTicketsCallable;
import com.daltetra.alsa.modules.cancel.domain.CancellationInfoCallable;
import com.daltetra.alsa.modules.cancel.presentation.modal.AcceptCancelModal;

import java.util.ArrayList;

import cancellation.CancellationInfo;
import cancellation.CancellationResponse;
import cancellation.TicketCancel;
import jobevents.JobError;

/**
 * The type Cancel presenter.
 */
public class CancelPresenter extends BasePresenter<CancelView> implements AcceptCancelModal.AcceptCancelCallback {

  /**
   * Passed to every execute call on both flows.
   */
  private final JobInvoker reporter;
  private final EventJobExecution scheduler;
  /**
   * Backs summaryFlow; setRequestData is called on it right before each run, so it carries the
   * latest locator and email.
   */
  private final CancellationInfoCallable cancelBooking;
  /**
   * Backs ticketsFlow and receives the selected tickets in loadRefund.
   */
  private final CancelTicketsCallable refundCalculation;

  private JobExecution<CancellationInfo> summaryFlow;
  private JobExecution<ArrayList<CancellationResponse>> ticketsFlow;

  private String bookingLocator;
  private String bookingEmail;

  /**
   * Set only through setAllTicketsChecked; together with a non-empty selection it decides whether
   * the confirm button shows.
   */
  private boolean allTicketsChecked;
  private final ArrayList<TicketCancel> selectedTickets = new ArrayList<>();
  /**
   * Running sums kept by addTicketWithPrice and removeTicket; addTicket changes the selection but
   * leaves these untouched.
   */
  private double totalPrice = 0;
  private double totalCharge = 0;
  private double totalRefundable = 0;

  /**
   * Filled from each added ticket's getRefundTypes() and handed to the view as is.
   */
  private final ArrayList<String> passengerNames = new ArrayList<>();

  /**
   * Instantiates a new Cancel presenter.
   *
   * @param viewContext        the view context
   * @param reporter           the reporter
   * @param scheduler          the scheduler
   * @param cancelBooking      the cancel booking
   * @param refundCalculation      the refund amount
   */
  public CancelPresenter(AppViewInjector viewContext, JobInvoker reporter, EventJobExecution scheduler,
                         CancellationInfoCallable cancelBooking, CancelTicketsCallable refundCalculation) {
    super(viewContext);
    this.reporter = reporter;
    this.scheduler = scheduler;
    this.cancelBooking = cancelBooking;
    this.refundCalculation = refundCalculation;

    setupSummaryFlow();
    setupTicketsFlow();
  }

  /**
   * Loads the cancellation summary of the booking.
   */
  private void cancelBooking() {
    // The request data must be set before execute, because the flow runs with whatever the
    // callable currently holds.
    cancelBooking.setRequestData(bookingLocator, bookingEmail);
    summaryFlow.execute(reporter);
  }


  /**
   * Result handler of ticketsFlow: it resets the views, shows the no-journey state for an empty
   * list, and otherwise shows the first response's getError() text as the journey time, leaving
   * later responses unread.
   */
  private void showJourney(ArrayList<CancellationResponse> journey) {
    getModel().resetViews();

    if (journey.isEmpty()) {
      getModel().showNoJourney();
    }
    else {
      getModel().setJourneyTime(journey.get(0).getError());
    }
  }

  private void showSummary(CancellationInfo summary) {
    // Only a summary with exactly one departure ticket, no return tickets and one passenger takes
    // the detailed path. For example, two departure tickets, or one departure ticket plus a return
    // ticket, fall to the list path.
    if (isSingleTicket(summary)) {
      showSingleTicketSummary(summary);
    }
    else {
      getModel().setTotal(summary.getNetPrice());

      // On the list path, an empty departure or return list is skipped rather than passed to the
      // view.
      if (!summary.getDepartureTickets().isEmpty()) {
        getModel().showOutboundTickets(summary.getDepartureTickets());
      }

      if (!summary.getReturnTickets().isEmpty()) {
        getModel().showReturnTickets(summary.getReturnTickets());
      }
    }
  }

  private void setupTicketsFlow() {
    ticketsFlow = new JobExecution<>(refundCalculation)
      .withScheduler(scheduler)
      .onError(JobError.class, this::showError)
      .onResult(this::showJourney);
  }

  private void setupSummaryFlow() {
    summaryFlow = new JobExecution<>(cancelBooking)
      .withScheduler(scheduler)
      .onError(JobError.class, this::showError)
      .onResult(this::showSummary);
  }

  private void showSingleTicketSummary(CancellationInfo summary) {
    getModel().showSingleTicket(summary.getDepartureTickets().get(0));
    getModel().setTotalPrice(summary.getNetPrice().toPriceString());
    getModel().setChargeAmount(summary.getSurchargePrice().toPriceString());

    // The discount line is set only when some amount is not refunded; a zero leaves that line as
    // it was.
    if (!summary.getAmountNotRefunded().isZero()) {
      getModel().setDiscount(summary.getAmountNotRefunded().toPriceString());
    }

    getModel().setRefund(summary.getRefundPrice());
  }

  private void updateConfirmButton() {
    // Both conditions are needed: checking all with nothing selected, or selecting without
    // checking, keeps the button hidden.
    if (allTicketsChecked && !selectedTickets.isEmpty()) {
      showConfirmButton();
    } else {
      hideConfirmButton();
    }
  }

  private boolean hasMixedTickets() {
    // Compares every pair (i, j) with j starting at i, so a ticket is also compared with itself,
    // which always matches. Ids "A1" and "a1" give false, "A1" and "B2" give true, and an empty or
    // one-item selection gives false.
    for (int i = 0; i < selectedTickets.size(); i++) {
      String ticketId = selectedTickets.get(i).getTransactionId();

      for (int j = i; j < selectedTickets.size(); j++) {
        String otherTicketId = selectedTickets.get(j).getTransactionId();

        if (!ticketId.equalsIgnoreCase(otherTicketId))
          return true;
      }
    }

    return false;
  }

  private void hideConfirmButton() {
    getModel().hideConfirmButton();
  }

  private void showConfirmButton() {
    getModel().showConfirmButton();
  }

  private void showError(JobError error) {
    getModel().resetViews();
    getModel().displayError(error);
  }

  private boolean isSingleTicket(CancellationInfo summary) {
    return summary.getDepartureTickets().size() == 1 &&
      summary.getReturnTickets().isEmpty() &&
      summary.getDepartureTickets().get(0).getPassengerDetails().size() == 1;
  }

  /**
   * Remove ticket.
   *
   * @param ticket the ticket
   * @param price  the price
   */
  public void removeTicket(TicketCancel ticket, PriceModel price) {
    // List.remove drops the first element equal to ticket; if none is found the list is unchanged,
    // but the totals below are still reduced.
    selectedTickets.remove(ticket);

    totalPrice -= price.getPrice();
    totalCharge -= new PriceModel(ticket.getSurcharge()).getPrice();
    totalRefundable -= new PriceModel(ticket.getAmountNotRefunded()).getPrice();

    // At zero or below, every amount is shown as 0 and the discount is hidden, so a negative
    // running sum is not displayed.
    if (totalPrice <= 0) {
      getModel().setTotalPrice(new PriceModel(0.0).toPriceString());
      getModel().setChargeAmount(new PriceModel(0.0).toPriceString());
      getModel().hideDiscount();
      getModel().setRefund(new PriceModel(0.0));
    }
    else {
      getModel().setTotalPrice(new PriceModel(totalPrice).toPriceString());
      getModel().setChargeAmount(new PriceModel(totalCharge).toPriceString());

      if (!new PriceModel(totalRefundable).isZero())
        getModel().setDiscount(new PriceModel(totalRefundable).toPriceString());
      else
        getModel().hideDiscount();

      // The refund is price minus charge; for example, a price of 30 and a charge of 5 shows 25.
      getModel().setRefund(new PriceModel(totalPrice - totalCharge));
    }

    // Removes one occurrence of each of the ticket's refund types; when the list is already empty,
    // nothing is removed.
    for (String refundType : ticket.getRefundTypes())
      if (!passengerNames.isEmpty())
        passengerNames.remove(refundType);

    getModel().showPassengers(passengerNames);

    updateConfirmButton();
  }

  /**
   * Sets booking data.
   *
   * @param bookingLocator the booking locator
   * @param bookingEmail   the booking email
   */
  public void setBookingData(String bookingLocator, String bookingEmail) {
    this.bookingLocator = bookingLocator;
    this.bookingEmail = bookingEmail;
  }

  @Override
  public void onAccept() {
    // Loading is flagged before loadRefund, which also calls showLoading.
    getModel().setLoading(true);
    loadRefund();
  }

  @Override
  protected void onModelUpdated() {
    hideConfirmButton();
    cancelBooking();
  }

  @Override
  public void onCancel() {
    getModel().setLoading(false);
  }

  /**
   * Add ticket.
   *
   * @param ticket the ticket
   */
  public void addTicket(TicketCancel ticket) {
    selectedTickets.add(ticket);

    updateConfirmButton();
  }

  /**
   * Add ticket with price.
   *
   * @param ticket the ticket
   * @param price  the price
   */
  public void addTicketWithPrice(TicketCancel ticket, PriceModel price) {
    selectedTickets.add(ticket);

    // Example: adding a ticket priced 20 with a surcharge of 2 to an empty selection gives totals
    // of 20 and 2 and a shown refund of 18.
    totalPrice += price.getPrice();
    totalCharge += new PriceModel(ticket.getSurcharge()).getPrice();
    totalRefundable += new PriceModel(ticket.getAmountNotRefunded()).getPrice();

    getModel().setTotalPrice(new PriceModel(totalPrice).toPriceString());

    // Charge and discount are updated only when non-zero, so a zero total leaves the previous text
    // in place.
    if (!new PriceModel(totalCharge).isZero())
      getModel().setChargeAmount(new PriceModel(totalCharge).toPriceString());

    if (!new PriceModel(totalRefundable).isZero())
      getModel().setDiscount(new PriceModel(totalRefundable).toPriceString());

    getModel().setRefund(new PriceModel(totalPrice - totalCharge));

    passengerNames.addAll(ticket.getRefundTypes());

    getModel().showPassengers(passengerNames);

    updateConfirmButton();
  }

  /**
   * Sets all tickets checked.
   *
   * @param allCheckedEnabled the all tickets checked
   */
  public void setAllTicketsChecked(boolean allCheckedEnabled) {
    allTicketsChecked = allCheckedEnabled;
    updateConfirmButton();
  }

  /**
   * Validate selection.
   */
  public void validateSelection() {
    // Mixed transaction ids show a warning instead of enabling continue.
    if (hasMixedTickets()) {
      getModel().showMixedWarning();
    }
    else {
      getModel().enableContinue();
    }
  }

  /**
   * Load refund.
   */
  public void loadRefund() {
    getModel().showLoading();
    // Locator, email and the current selection go into the callable before the flow runs it.
    refundCalculation.setCancellationData(bookingLocator, bookingEmail, selectedTickets);
    ticketsFlow.execute(reporter);
  }
}
