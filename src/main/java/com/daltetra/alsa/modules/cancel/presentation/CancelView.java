package com.daltetra.alsa.modules.cancel.presentation;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.base.BaseView;

import java.util.ArrayList;

import cancellation.CancellationTicketModel;

import decorator.DecoratedView;
import jobevents.JobError;

/**
 * The interface Cancel view.
 */
@DecoratedView
public interface CancelView extends BaseView {

  /**
   * Set total price.
   *
   * @param priceSummary the price summary
   */
  void setTotalPrice(String priceSummary);

  /**
   * Sets charge amount.
   *
   * @param chargeSummary the charge summary
   */
  void setChargeAmount(String chargeSummary);

  /**
   * Sets journey time.
   *
   * @param timeSummary the time summary
   */
  void setJourneyTime(String timeSummary);

  /**
   * Show single ticket.
   *
   * @param singleTicketDetails the single ticket details
   */
  void showSingleTicket(CancellationTicketModel singleTicketDetails);

  /**
   * Sets discount.
   *
   * @param discountSummary the discount summary
   */
  void setDiscount(String discountSummary);

  /**
   * Sets total.
   *
   * @param totalSummary the total summary
   */
  void setTotal(PriceModel totalSummary);

  /**
   * Show mixed warning.
   */
  void showMixedWarning();

  /**
   * Show outbound tickets.
   *
   * @param tickets the tickets
   */
  void showOutboundTickets(ArrayList<CancellationTicketModel> tickets);

  /**
   * Show return tickets.
   *
   * @param tickets the tickets
   */
  void showReturnTickets(ArrayList<CancellationTicketModel> tickets);

  /**
   * Sets refund.
   *
   * @param refundSummary the refund summary
   */
  void setRefund(PriceModel refundSummary);

  /**
   * Hide discount.
   */
  void hideDiscount();

  /**
   * Enable continue.
   */
  void enableContinue();

  /**
   * Show confirm button.
   */
  void showConfirmButton();

  /**
   * Hide confirm button.
   */
  void hideConfirmButton();

  /**
   * Show passengers.
   *
   * @param names the names
   */
  void showPassengers(ArrayList<String> names);

  /**
   * Set loading.
   *
   * @param loading the loading
   */
  void setLoading(boolean loading);

  /**
   * Show no journey.
   */
  void showNoJourney();

  void displayError(JobError error);

  /**
   * Ends the loading state shown while a request runs.
   */
  void resetViews();
}
