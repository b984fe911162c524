package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import errors.ErrorInfo;

import java.util.Date;

import tt.NullObject;

/**
 * Every method here does nothing, so a holder of this view can call any CashlogPaymentView method
 * without a null check, and nothing is shown.
 */
@NullObject
public class NullCashlogPaymentView implements CashlogPaymentView {
    @Override
    public void showPaymentStatus(ErrorInfo errorInfo) {

    }

    @Override
    public void displayProcessing(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPinFragment(String title, String description) {

    }

    @Override
    public void showOpenReturnTime() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void openConfirmation() {

    }

    @Override
    public void hideReturnJourney() {

    }

    @Override
    public void showOutboundDate(Date outboundJourneyDate) {

    }

    @Override
    public void disablePayButton() {

    }

    @Override
    public void showAdditionalPassengers(int passengers) {

    }

    @Override
    public void showPassengerName(String titleAndPassengerName) {

    }

    @Override
    public void showArrivalStation(String arrivalStationName) {

    }

    @Override
    public void hideMoreDetails() {

    }

    /**
     * Payment success and failure are dropped too, so nothing reacts to the payment result while
     * this view is in use.
     */
    @Override
    public void onPaymentSuccess() {

    }

    @Override
    public void onPaymentFailed() {

    }

    @Override
    public void showReturnDate(Date returnJourneyDate) {

    }

    @Override
    public void showDepartureStation(String departureStationName) {

    }
}
