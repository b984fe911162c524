/*
 * Implements ConfirmChangeView with every method empty, so any call is accepted and has no effect.
 * Nothing is shown, no argument is read, and user actions such as onBack, onContinue and onClose
 * are dropped. A holder can keep one of these in place of a real view so that its calls need no
 * null checks.
 */
package com.daltetra.alsa.modules.confirmChange.presentation;

import app.bookingpayment.mode.PaymentOption;
import app.booking.summary.BookingSummary;
import app.googlepay.response.GooglePaySessionResponse;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import app.ticket.model.ItineraryItem;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import annotations.Injectable;

import java.util.List;

import jobevents.JobError;

@Injectable
public class NullConfirmChangeView implements ConfirmChangeView {
  @Override public void showTicketsSummary(BookingSummary summary) {
  }

  @Override public void showLoader() {
  }

  @Override public void setSendTicketsVisible(boolean showTicketVisible) {
  }

  @Override public void showSeatsSelected() {

  }

  @Override public void showPaymentGateway(PaymentGatewayModel paymentGatewayModel) {

  }

  @Override public void showSeatsUnavailable() {

  }

  @Override public void showOldTickets(List<ItineraryItem> tickets) {
  }

  /**
   * The Google Pay response and the total amount are ignored, so no price change reaches the
   * screen while this view is in place.
   */
  @Override public void showPriceUpdate(GooglePaySessionResponse googlePaySessionResponse,
      double totalAmount) {
  }

  @Override public void showLoadError() {

  }

  @Override public void onBack() {
  }

  @Override public void showOtherCharges(BookingSummary summary) {

  }

  @Override public void hideLoader() {
  }

  @Override public void showPaymentMethodList(List<PaymentOption> paymentMethodList) {
  }

  @Override public void setContainerVisible(boolean visible) {
  }

  @Override public void showNewTickets(List<ItineraryItem> tickets) {

  }

  @Override public void showTracking(BookingTrackingModel bookingTrackingModel) {
  }

  @Override public void showNewTicketSummary(BookingSummary bookingSummary) {
  }

  @Override public void showErrorMessage() {
  }

  @Override public void showSelectedPaymentMethod(PaymentOption paymentOption) {
  }

  @Override public void onContinue() {
  }

  @Override public void onServiceSelected(String service) {
  }

  @Override public void onClickDorreFenButton() {
  }

  @Override public void onClose() {
  }

  @Override public void showPaymentProcessing() {
  }

  @Override public void showTotalPrice(String price) {
  }

  /**
   * Errors passed here are discarded without logging, so a failure reported to this view leaves no
   * trace.
   */
  @Override public void showError(JobError error) {
  }

  @Override public void showPassengerTicket(ItineraryItem ticket) {

  }
}
