/*
 * Declares what the confirm-change presenter asks its screen to do. The screen shows the passenger
 * ticket, the old and new tickets, the prices, the payment options, tracking data and errors. It
 * also toggles the payment container and the send-tickets section, on top of the BaseView and
 * DorreFenListener contracts.
 */
package com.daltetra.alsa.modules.confirmChange.presentation;

import app.ticket.model.ItineraryItem;
import app.bookingpayment.mode.PaymentOption;
import app.googlepay.response.GooglePaySessionResponse;
import app.booking.summary.BookingSummary;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenListener;

import java.util.List;

import annotations.Keep;

@Keep
public interface ConfirmChangeView  extends BaseView, DorreFenListener {

  /**
   * The presenter passes false only when the selected method's code is 40.
   */
  void setContainerVisible(boolean visible);

  void showPaymentGateway(PaymentGatewayModel paymentGateway);

  void showLoadError();

  void showPassengerTicket(ItineraryItem journey);

  /**
   * Receives the display summary's first flight number value.
   */
  void showTotalPrice(String totalPrice);

  void showOldTickets(List<ItineraryItem> journeys);

  void showNewTickets(List<ItineraryItem> passengers);

  void showSeatsSelected();

  void showSeatsUnavailable();

  void showNewTicketSummary(BookingSummary summary);

  void showTicketsSummary(BookingSummary summary);

  void showOtherCharges(BookingSummary summary);

  /**
   * insurances is the insurance price of the current change summary.
   */
  void showPriceUpdate(GooglePaySessionResponse googlePaySession, double insurances);

  /**
   * The presenter passes the change summary's isChanged flag.
   */
  void setSendTicketsVisible(boolean sendTicketsVisible);

  void showSelectedPaymentMethod(PaymentOption selectedPaymentMethod);

  void showTracking(BookingTrackingModel bookingTracking);

  void showPaymentMethodList(List<PaymentOption> paymentMethodsVisible);

  void showPaymentProcessing();
}
