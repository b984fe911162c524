/*
 * Display contract the summary presenter drives; it is implemented by the activity, an
 * executor-forwarding decorator and a no-op view.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation;

import java.util.List;

import rh.ScreenView;
import app.passengers.model.JourneyBase;
import app.passengers.model.PassengerViewModel;

@ScreenView
public interface PaymentSummaryView {
    void showTitle(String destinationName);

    void showBusTravelDetails(List<JourneyBase> busTravelDetailViewModels);

    void showPassengers(List<PassengerViewModel> passengerViewModels);
}
