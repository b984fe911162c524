package com.daltetra.alsa.modules.dorrefen.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;

import java.util.List;

import annotations.Keep;

/**
 * Screen contract for DorreFenPresenter. It is implemented by the fragment, the
 * executor-forwarding decorator and the no-op view. Return methods are called only for summaries
 * with a return leg.
 */
@Keep
public interface DorreFenView extends BaseView {
    void showReturnPassengers(List<PassengerSummaryModel> passengersForReturn);

    void showReturnDeparture(String departure);

    void showOutboundArrival(String arrival);

    void showOutboundDeparture(String departure);

    void showReturnJourney();

    void showOutboundPassengers(List<PassengerSummaryModel> passengersForOutbound);

    void showServices(List<ServiceSummaryModel> serviceModels);

    void showReturnArrival(String arrival);

    void hideServices();

    void showReturnDate(String date);

    void showOutboundDate(String date);
}
