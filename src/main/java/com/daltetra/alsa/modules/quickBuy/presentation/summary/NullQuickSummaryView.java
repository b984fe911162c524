/*
 * Implements QuickSummaryView with empty bodies, so every update a presenter sends is dropped. It
 * keeps no state and ignores all arguments, including null. Because every method is void, no
 * default value has to be invented, and it can stand wherever a QuickSummaryView is required but
 * nothing should be displayed, without null checks at call sites.
 */
package com.daltetra.alsa.modules.quickBuy.presentation.summary;

import jobevents.JobError;
import com.daltetra.alsa.app.domain.error.model.ErrorEvent;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import app.bookingpayment.mode.PaymentOption;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import java.util.List;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;

public class NullQuickSummaryView implements QuickSummaryView {
    @Override
    public void showLoading() {

    }

    /**
     * Inherited from BaseView; the JobError is discarded, so errors reported through this view go
     * nowhere.
     */
    @Override
    public void showError(JobError error) {

    }

    @Override
    public void showFare(ErrorEvent errorEvent) {

    }

    @Override
    public void showBuyer(BuyerModel buyer) {

    }

    @Override
    public void showPaymentGateway(PaymentGatewayModel paymentGateway) {

    }

    @Override
    public void showJourney(JourneyModel journey, String message) {

    }

    public void showText(String message) {

    }

    @Override
    public void showItems(List<? extends PaymentOption> items) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showConnectionError() {

    }

    @Override
    public void hideConnectionError() {

    }

    @Override
    public void showPassengerTicket(PaymentOption ticket) {

    }

    @Override
    public void showTermsDialog() {

    }

    @Override
    public void showReturnJourney(JourneyModel journey, String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showBookingSummary(SummaryBookingModel booking) {

    }

    @Override
    public void showPaymentForm() {

    }

    @Override
    public void showCancelled() {

    }

    @Override
    public void showConfirmation() {

    }

    @Override
    public void clearForm() {

    }

    public void showRetry() {

    }

    public void showOffline() {

    }

    public void hideOffline() {

    }

    @Override
    public void showDiscount() {

    }

    @Override
    public void showPriceChange() {

    }

    public void showWarning() {

    }

    public void hideWarning() {

    }

    public void showProgress() {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * The one-line bodies from here down to the no-argument showReturnJourney cover methods
     * inherited from QuickSummaryView's supertypes. enableSubmit and disableSubmit after them are
     * declared in it directly.
     */
    @Override
    public void showReturnPassengers(List<PassengerSummaryModel> passengersForReturn) {}

    @Override
    public void showReturnDeparture(String departure) {}

    @Override
    public void showOutboundArrival(String arrival) {}

    @Override
    public void showOutboundDeparture(String departure) {}

    @Override
    public void showOutboundPassengers(List<PassengerSummaryModel> passengersForOutbound) {}

    @Override
    public void showServices(List<ServiceSummaryModel> serviceModels) {}

    @Override
    public void showReturnArrival(String arrival) {}

    @Override
    public void hideServices() {}

    @Override
    public void showReturnDate(String date) {}

    @Override
    public void showOutboundDate(String date) {}

    /**
     * The no-argument overload; the two-argument showReturnJourney above is a different method and
     * also does nothing.
     */
    @Override
    public void showReturnJourney() {}

    @Override
    public void enableSubmit() {}

    @Override
    public void disableSubmit() {}
}
