/*
 * Provides a do-nothing CashlogPaymentView: every override below has an empty body and keeps no
 * state, so any call on it returns without effect, in any order and with any arguments, null
 * included.
 */
package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import jobevents.JobError;

import java.util.Date;

import annotations.NullObject;

@NullObject
public class NullCashlogPaymentView implements CashlogPaymentView {
    /**
     * The error passed in is dropped, so no failure reaches a user through this view.
     */
    @Override
    public void showDialog(JobError errorInfo) {

    }

    @Override
    public void displayProcessing(String message) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * No PIN screen is shown and no PIN is ever collected here.
     */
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

    /**
     * Enable and disable calls are not recorded, so the pay button state cannot be read back from
     * this object.
     */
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

    @Override
    public void enablePayButton() {

    }


    /**
     * The date is never read, so a null date is accepted like any other.
     */
    @Override
    public void showReturnDate(Date returnJourneyDate) {

    }

    @Override
    public void showDepartureStation(String departureStationName) {

    }
}
