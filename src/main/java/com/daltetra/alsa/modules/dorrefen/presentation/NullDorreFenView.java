/*
 * Lets code that expects a DorreFenView run with no screen at all. Every call returns immediately,
 * including hideLoading, showLoading and hideNotification from BaseView.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;

import java.util.List;

import annotations.Injectable;

/**
 * No-op DorreFenView. No method reads its arguments, so null or empty lists and strings are
 * accepted and ignored. Nothing here can throw.
 */
@Injectable
public class NullDorreFenView implements DorreFenView {

    /**
     * Passenger lists are neither read nor stored, so later changes to them have no effect here.
     */
    @Override
    public void showReturnPassengers(List<PassengerSummaryModel> passengersForReturn) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showReturnDeparture(String departure) {

    }

    @Override
    public void showReturnJourney() {

    }

    @Override
    public void showOutboundDeparture(String departure) {

    }

    @Override
    public void showOutboundArrival(String arrival) {

    }

    @Override
    public void showOutboundPassengers(List<PassengerSummaryModel> passengersForOutbound) {

    }

    /**
     * Unlike the fragment, nothing accumulates here, so repeated showServices calls leave no
     * trace.
     */
    @Override
    public void showServices(List<ServiceSummaryModel> serviceModels) {

    }

    @Override
    public void showReturnArrival(String arrival) {

    }

    @Override
    public void hideNotification() {

    }

    @Override
    public void hideServices() {

    }

    @Override
    public void showReturnDate(String date) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Like the other date callback, it keeps no state.
     */
    @Override
    public void showOutboundDate(String date) {

    }
}
