/*
 * A PaymentSummaryView whose three methods ignore their arguments, so presenter calls made through
 * it have no visible effect.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation;

import java.util.List;

import annotations.Injectable;
import app.passengers.model.JourneyBase;
import app.passengers.model.PassengerViewModel;

@Injectable
public class NullPaymentSummaryView implements PaymentSummaryView {
    @Override
    public void showTitle(String destinationName) {

    }

    @Override
    public void showBusTravelDetails(List<JourneyBase> busTravelDetailViewModels) {

    }

    @Override
    public void showPassengers(List<PassengerViewModel> passengerViewModels) {

    }

}
