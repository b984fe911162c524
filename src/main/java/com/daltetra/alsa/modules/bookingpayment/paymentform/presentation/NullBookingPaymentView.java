/*
 * Implements BookingPaymentView with an empty body for each method, so any call is accepted and
 * has no effect, whatever its arguments, including null. It holds no fields and no state, so calls
 * in any order, repeated or not, leave nothing behind. Because it meets the same interface, it can
 * be used wherever a BookingPaymentView is required, for instance as the delegate of
 * DecoratedBookingPaymentView, in which case each queued task does nothing.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation;

import app.bookingpayment.mode.PaymentModeItem;
import app.bookingpayment.mode.PaymentOption;

import jobevents.Footer;
import jobevents.JobError;

import app.booking.summary.BookingSummary;
import app.googlepay.response.GooglePaySessionResponse;
import shared.models.TermsTextModel;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import annotations.Injectable;
import summarymodels.BookingSummaryViewModel;

// View that ignores every call.
@Injectable
public class NullBookingPaymentView implements BookingPaymentView {

    /**
     * Accepts the summary and drops it; nothing is stored, so no later call can read it back.
     */
    @Override
    public void showPaymentMethod(BookingSummary reservationBookingSummary) {

    }

    @Override
    public void showEmailFieldError() {

    }

    @Override
    public void showDocumentIdentity(DocumentIdentityUserModel identityUserModel) {

    }

    @Override
    public void disablePayButton() {

    }

    @Override
    public void trackPaymentMethod(String errorMessage) {

    }

    @Override
    public void showEmailError(String errorMessage) {

    }

    @Override
    public void showPaymentError() {

    }

    @Override
    public void onServiceSelected(String additionalService) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showNameFieldError() {

    }

    /**
     * Tracking calls are discarded too, so no tracking event is recorded through this object.
     */
    @Override
    public void trackBooking(BookingTrackingModel bookingTrackingModel) {

    }

    @Override
    public void showNoPoints() {

    }

    @Override
    public void showDoublePoints() {

    }

    @Override
    public void showCheckout() {

    }

    @Override
    public void showContactData() {

    }

    @Override
    public void showPhonePrefix(String phonePrefix) {

    }

    @Override
    public void showRegisterAp() {

    }

    @Override
    public void showPaymentResult(Footer paymentResult) {

    }

    /**
     * Neither the list nor the total is read, so a null or empty list has the same effect as a
     * full one: none.
     */
    @Override
    public void showPointsBreakdown(List<PaymentModeItem> mPointsBreakdown, String totalDiscountPoints) {

    }

    @Override
    public void showPaymentGateway(PaymentGatewayModel paymentGateway) {

    }

    /**
     * The primitive is received and ignored; any value, NaN included, has no effect.
     */
    @Override
    public void showDoublePointsBalance(double mPointsBalance) {

    }

    @Override
    public void showDepartureDate(Date date) {

    }

    @Override
    public void showSmsOption() {

    }

    /**
     * A null Boolean is never unboxed here, so it cannot throw.
     */
    @Override
    public void showFootprintOption(Boolean visible) {

    }

    @Override
    public void showTicketSent() {

    }

    @Override
    public void showReturnJourney() {

    }

    @Override
    public void showOutboundJourney() {

    }

    @Override
    public void showSaveDataOption() {

    }

    @Override
    public void showValidationErrors() {

    }

    @Override
    public void showDonation() {

    }

    @Override
    public void setSaveDataChecked(boolean checked) {

    }

    @Override
    public void showPassengerAvatar() {

    }

    /**
     * Both arguments are ignored, and the response object is left exactly as the caller had it.
     */
    @Override
    public void showPriceAmount(GooglePaySessionResponse googlePaySessionResponse, double priceWithPoints) {

    }

    @Override
    public void showEditPassenger() {

    }

    @Override
    public void showContactForm() {

    }

    @Override
    public void showBuyerData(BuyerModel mBuyerModel) {

    }

    @Override
    public void showSummary(SummaryBookingModel mSummaryBookingModel) {

    }

    @Override
    public void onClickDorreFenButton() {

    }

    @Override
    public void hideSummary() {

    }

    /**
     * The ArrayList is neither read nor modified, so the caller keeps full control of its
     * contents.
     */
    @Override
    public void showPassengerNames(ArrayList<String> passengersNames) {

    }

    @Override
    public void showTotalPassengers(String totalAdults) {

    }

    @Override
    public void hidePaymentMethods() {

    }

    /**
     * Lifecycle calls such as this one, finishScreen and onClose are empty as well, so nothing
     * navigates or closes through this object.
     */
    @Override
    public void onBack() {

    }

    @Override
    public void showArrivalDate(Date date) {

    }

    @Override
    public void showExtras(List<PaymentOption> options) {

    }

    @Override
    public void showSentSms() {

    }

    /**
     * Because this has no effect, calls made after it are handled the same way as calls made
     * before it.
     */
    @Override
    public void finishScreen() {

    }

    @Override
    public void setSmsChecked(boolean checked) {

    }

    @Override
    public void showInsurance(TermsTextModel mInsuranceTextModel) {

    }

    /**
     * Adding a service stores nothing, so repeated adds do not accumulate.
     */
    @Override
    public void addAdditionalService(AdditionalServiceModel service) {

    }

    @Override
    public void showFootprintInfo() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void enableSpinners() {

    }

    @Override
    public void showBookingReference(String bookingReference) {

    }

    @Override
    public void showPassengerJourney(String totalPoints) {

    }

    @Override
    public void onClose() {

    }

    /**
     * A null Boolean is accepted without unboxing.
     */
    @Override
    public void setRegisterChecked(Boolean isRegisterChecked) {

    }

    @Override
    public void onContinue() {

    }

    @Override
    public void showPassengerCount(int passengerCount) {

    }

    @Override
    public void showSurname(String originName) {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showErrorDialog() {

    }

    /**
     * Neither model is read, so null for either or both has no effect.
     */
    @Override
    public void showUserPassenger(UserModel userModel, PassengerModel passengerModel) {

    }

    @Override
    public void showJourneyDetails() {

    }

    @Override
    public void showTicketPrice() {

    }

    @Override
    public void showAdditionalServices(List<AdditionalServiceModel> additionalServices) {

    }

    @Override
    public void hideDiscounts() {

    }

    @Override
    public void showEmail(String destinationStationName) {

    }

    /**
     * Errors passed here are dropped; callers that must show an error cannot rely on this view to
     * do it.
     */
    @Override
    public void showError(JobError jobError) {

    }

    @Override
    public void showPayButton() {

    }

    @Override
    public void enablePayButton() {

    }

    @Override
    public void showSeatChange(PaymentOption paymentOption, boolean isEnable) {

    }

    @Override
    public void showBookingConfirmed() {

    }

    @Override
    public void showPaymentMessage(String message) {

    }

    /**
     * Returns at once without any navigation.
     */
    @Override
    public void navigateToConfirmation() {

    }

    @Override
    public void showServiceRemoved() {

    }

    @Override
    public void showPromoNotApplicable() {

    }

    @Override
    public void showPromoApplied() {

    }

    @Override
    public void showPaidWithPoints() {

    }

    @Override
    public void showPendingAmount() {

    }

    @Override
    public void showChangeTicketSummary(BookingSummaryViewModel summary) {

    }

    @Override
    public void showChangeTicketNotice() {

    }

    /**
     * Payment outcome calls, like all the others, record nothing, so no result can be queried from
     * this object later.
     */
    @Override
    public void showPaymentDenied() {

    }

    @Override
    public void showFormErrors() {

    }

    /**
     * The last method keeps the same contract: it returns immediately and changes nothing.
     */
    @Override
    public void showTerms() {

    }
}
