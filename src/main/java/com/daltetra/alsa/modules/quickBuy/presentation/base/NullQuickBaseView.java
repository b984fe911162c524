/*
 * Implements QuickBaseView with bodies that do nothing: every method returns at once, reads no
 * argument and changes no state, since the class has no fields. Because no argument is touched,
 * nulls and empty lists are accepted everywhere. As a QuickBaseView it fits anywhere that type is
 * expected, including as the view wrapped by DecoratedQuickBaseView, where each queued task then
 * runs and has no effect.
 */
package com.daltetra.alsa.modules.quickBuy.presentation.base;

import app.bookingpayment.mode.PaymentModeItem;
import app.bookingpayment.mode.PaymentOption;

import jobevents.Item;
import jobevents.JobError;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;

import java.util.ArrayList;
import java.util.List;

import annotations.Injectable;

/**
 * View that ignores every call.
 */
@Injectable
public class NullQuickBaseView implements QuickBaseView {
    public void resetView() {

    }

    @Override
    public void hideBuyerForm() {

    }

    @Override
    public void showCardForm() {

    }

    @Override
    public void showSeat(JourneyModel mJourney, String number) {

    }

    @Override public void showPaymentStep() {

    }

    @Override
    public void showProgress() {

    }

    @Override public void hideKeyboard() {

    }

    @Override public void trackBooking(BookingTrackingModel model) {

    }

    @Override
    public void showGateway(PaymentGatewayModel paymentModel) {

    }

    @Override
    public void showPaymentFailure() {

    }

    @Override
    public void showPassengersDialog() {

    }

    @Override
    public void showDestinations() {

    }

    @Override
    public void hidePayment() {

    }

    @Override
    public void showVoucher() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showTimeout() {

    }

    @Override
    public void showContactForm() {

    }

    @Override
    public void showExtras() {

    }

    @Override
    public void hideExtras() {

    }

    /**
     * Neither the code string nor the options list is read, so a null list causes no exception.
     */
    @Override
    public void showPaymentPoints(String bitPayBarCode, ArrayList<PaymentModeItem> paymentMode) {

    }

    @Override
    public void showBooking(BookingModel booking, String paymentStatus) {

    }

    @Override
    public void showSummary(SummaryBookingModel summaryBookingModel) {

    }

    public void showBuyerForm() {

    }

    @Override
    public void showCodes(ArrayList<String> codes) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showInformation(String information) {

    }

    public void showBookingSuccess() {

    }

    @Override
    public void showPaymentMethods(List<? extends PaymentOption> paymentOptions) {

    }

    @Override
    public void showExpired() {

    }

    @Override public void hideExpired() {

    }

    @Override
    public void showTerms() {

    }

    /**
     * Accepts a null Item with no effect, since the body never reads it.
     */
    @Override
    public void showError(Item item) {

    }

    @Override
    public void hideTerms() {

    }

    @Override
    public void showDiscount() {

    }

    @Override
    public void hideDiscount() {

    }

    @Override
    public void showNoResults() {

    }

    @Override
    public void hideNoResults() {

    }

    public void closeScreen() {

    }

    @Override
    public void showPaymentType(PaymentOption paymentOption) {

    }

    public void hideCardForm() {

    }

    /**
     * All four parameters are ignored, so any values are accepted, including a negative size or
     * position.
     */
    @Override
    public void showSearchResults(int size, int position, long currentFiscalID, String status) {

    }

    @Override
    public void showFares() {

    }

    @Override
    public void hideFares() {

    }

    @Override
    public void showBonuses(ArrayList<BonusModel> bonuses) {

    }

    public void showJobError(JobError error) {

    }

    @Override
    public void showPassengerAndContact(PersonModel passenger, BuyerModel model) {

    }

    @Override
    public void showRetryPayment() {

    }

    @Override
    public void showPaymentConfirmation() {

    }

    /**
     * As with every other method here, hiding a failure that was never shown is harmless because
     * nothing is tracked.
     */
    @Override
    public void hidePaymentFailure() {

    }

    /**
     * The action callbacks from onServiceSelected to disableContinue are empty one-line bodies;
     * calling them in any order, or any number of times, leaves nothing changed.
     */
    @Override
    public void onServiceSelected(String service) {}

    @Override
    public void onBack() {}

    @Override
    public void onContinue() {}

    @Override
    public void onClickDorreFenButton() {}

    @Override
    public void onClose() {}

    @Override
    public void hideBonusLoader() {}

    @Override
    public void showSupraAlert() {}

    @Override
    public void showAlert() {}

    @Override
    public void enableContinue() {}

    @Override
    public void disableContinue() {}
}
