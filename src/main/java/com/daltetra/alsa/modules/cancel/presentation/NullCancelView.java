/*
 * Implements every CancelView method with an empty body, so any call through it is dropped:
 * nothing is drawn, stored, returned or thrown.
 */
package com.daltetra.alsa.modules.cancel.presentation;

import com.daltetra.alsa.app.domain.models.PriceModel;

import java.util.ArrayList;

import cancellation.CancellationTicketModel;

import jobevents.JobError;
import annotations.Injectable;

/**
 * The type Null cancel view.
 */
@Injectable
public class NullCancelView implements CancelView {
  /**
   * An error passed here is discarded, with no message shown and no views reset.
   */
  @Override
  public void displayError(JobError error) {

  }

  @Override
  public void setTotalPrice(String priceSummary) {

  }

  @Override
  public void resetViews() {

  }

  @Override
  public void setChargeAmount(String chargeSummary) {

  }

  @Override
  public void setJourneyTime(String timeSummary) {

  }

  @Override
  public void setDiscount(String discountSummary) {

  }

  @Override
  public void setTotal(PriceModel totalSummary) {

  }

  @Override
  public void showMixedWarning() {

  }

  @Override
  public void showOutboundTickets(ArrayList<CancellationTicketModel> tickets) {

  }

  @Override
  public void setRefund(PriceModel refundSummary) {

  }

  @Override
  public void hideDiscount() {

  }

  @Override
  public void enableContinue() {

  }

  /**
   * Loading calls are ignored too, so no loading state ever starts or ends through this view.
   */
  @Override
  public void hideLoading() {

  }

  @Override
  public void showConfirmButton() {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideConfirmButton() {

  }

  @Override
  public void showReturnTickets(ArrayList<CancellationTicketModel> tickets) {

  }

  /**
   * The passed list is neither read nor kept.
   */
  @Override
  public void showPassengers(ArrayList<String> names) {

  }

  @Override
  public void showSingleTicket(CancellationTicketModel singleTicketDetails) {

  }

  @Override
  public void setLoading(boolean loading) {

  }

  @Override
  public void showNoJourney() {

  }
}
