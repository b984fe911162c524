/*
 * Declares the screen operations a payment-form presenter can request. These cover showing the
 * booking summary, buyer and passenger data, payment methods and gateway, points and donation
 * options, errors, and the confirmation. They also cover enabling or disabling controls, setting
 * switch states, navigation and tracking events. Arguments are domain or response models for the
 * implementation to render, so no formatting or business rules sit in this contract.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation;

import app.booking.summary.BookingSummary;

import app.bookingpayment.mode.PaymentOption;

import jobevents.Footer;

import app.bookingpayment.mode.PaymentModeItem;

import app.googlepay.response.GooglePaySessionResponse;

import shared.models.TermsTextModel;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import annotations.Keep;

import summarymodels.BookingSummaryViewModel;

/**
 * Contract the presenter uses to drive the payment form. It also carries the DorreFenListener
 * callbacks, so an implementation must handle both sets.
 */
@Keep
public interface BookingPaymentView extends BaseView, DorreFenListener {

    void addAdditionalService(AdditionalServiceModel model);

    /**
     * Counterpart of disablePayButton; together they let the caller toggle the pay control without
     * reaching into its views.
     */
    void enablePayButton();

    void disablePayButton();

    void navigateToConfirmation();

    void enableSpinners();

    void finishScreen();

    void hideDiscounts();

    void hideKeyboard();

    void showNameFieldError();

    void hidePaymentMethods();

    void showEmailFieldError();

    void showJourneyDetails();

    void hideSummary();

    /**
     * Takes a boxed Boolean, so null can be passed, unlike the primitive booleans of
     * setSaveDataChecked and setSmsChecked.
     */
    void setRegisterChecked(Boolean checked);

    void setSaveDataChecked(boolean selected);

    void setSmsChecked(boolean selected);

    void showAdditionalServices(List<AdditionalServiceModel> data);

    void showArrivalDate(Date date);

    void showBookingConfirmed();

    void showBookingReference(String reference);

    void showBuyerData(BuyerModel buyerModel);

    void showContactData();

    void showContactForm();

    void showDepartureDate(Date date);

    void showEmail(String email);

    void showDoublePoints();

    void showDonation();

    void showEditPassenger();

    void showErrorDialog();

    void showExtras(List<PaymentOption> extras);

    void showFootprintInfo();

    /**
     * Also takes a boxed Boolean, so an implementation must decide how to treat null.
     */
    void showFootprintOption(Boolean visible);

    void showInsurance(TermsTextModel termsTextModel);

    void showLoadingDialog();

    void showNetworkError();

    void showNoPoints();

    void showSurname(String surname);

    void showOutboundJourney();

    void showPassengerAvatar();

    /**
     * Takes the count as an int, while showTotalPassengers takes a String, so the two expect
     * differently prepared values.
     */
    void showPassengerCount(int count);

    /**
     * Requires an ArrayList rather than any List, so callers holding another List type must copy
     * it first.
     */
    void showPassengerNames(ArrayList<String> passengers);

    void showPaymentError();

    void showPaymentGateway(PaymentGatewayModel data);

    void showPaymentMessage(String message);

    /**
     * Takes a BookingSummary, a type separate from the SummaryBookingModel passed to showSummary.
     */
    void showPaymentMethod(BookingSummary data);


    void showPaymentResult(Footer data);

    void showPayButton();

    void showPhonePrefix(String phonePrefix);

    void showDoublePointsBalance(double balance);

    /**
     * Receives the breakdown items and the fare class price as a String alongside them.
     */
    void showPointsBreakdown(List<PaymentModeItem> data, String fareClassPrice);

    void showPassengerJourney(String passengerJourney);

    /**
     * Pairs the Google Pay session response with the amount as a double.
     */
    void showPriceAmount(GooglePaySessionResponse googlePaySessionResponse, double amount);

    void showRegisterAp();

    void showReturnJourney();

    void showSaveDataOption();

    void showSeatChange(PaymentOption seatAssignments, boolean checked);

    void showCheckout();

    void showSentSms();

    void showSmsOption();

    /**
     * Receives the SummaryBookingModel described in the summary package, including its return,
     * services and change flags.
     */
    void showSummary(SummaryBookingModel summaryBookingModel);

    void showTicketPrice();

    void showTicketSent();

    void showTotalPassengers(String passengerCount);

    void showUserPassenger(UserModel user, PassengerModel passenger);

    void showValidationErrors();

    void showDocumentIdentity(DocumentIdentityUserModel data);

    /**
     * Tracking hook that receives the payment method as a plain String; trackBooking sends a whole
     * BookingTrackingModel instead.
     */
    void trackPaymentMethod(String paymentMethod);

    void showEmailError(String error);

    void trackBooking(BookingTrackingModel bookingTrackingModel);

    void showServiceRemoved();

    void showPromoNotApplicable();

    void showPromoApplied();

    void showPaidWithPoints();

    void showPendingAmount();

    /**
     * Takes a BookingSummaryViewModel rather than a SummaryBookingModel, so ticket-change
     * summaries arrive through a separate model type.
     */
    void showChangeTicketSummary(BookingSummaryViewModel summary);

    void showChangeTicketNotice();

    void showPaymentDenied();

    void showFormErrors();

    void showTerms();
}
