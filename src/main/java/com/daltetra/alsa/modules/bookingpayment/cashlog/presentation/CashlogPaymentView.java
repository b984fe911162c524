/*
 * Operations the presenter calls on the payment screen: journey summary fields, the switch to the
 * PIN step, the pay button state, processing text and error dialogs.
 */
package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;

import java.util.Date;

import annotations.ViewContract;
import jobevents.JobError;

@ViewContract
public interface CashlogPaymentView extends BaseView {

    void displayProcessing(String message);

    void showOpenReturnTime();

    void hideMoreDetails();

    void hideReturnJourney();

    void showReturnDate(Date returnDate);

    void showOutboundDate(Date departureDate);

    void showPassengerName(String passengersBooking);

    void showAdditionalPassengers(int i);

    void showDepartureStation(String name);

    void showArrivalStation(String name);

    /**
     * Called with the entered number and the operator name taken from an incomplete card result.
     */
    void showPinFragment(String phoneNumber, String phoneOperator);

    void enablePayButton();

    void disablePayButton();

    void openConfirmation();

    /** A payment step refused: the error's dialog. */
    void showDialog(JobError error);
}
