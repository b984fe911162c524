package com.daltetra.alsa.modules.quickBuy.presentation.summary;

import com.daltetra.alsa.app.domain.errors.models.DomainError;
import com.daltetra.alsa.app.domain.error.model.ErrorEvent;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.items.PassengerTicketItem;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import java.util.List;

/**
 * QuickSummaryView in which every method does nothing and returns at once. It can be used where a
 * view is required but none is attached, so callers need no null checks. The cost is that errors,
 * dialogs and calls such as showPaymentForm are dropped silently. A method added to the interface
 * needs an empty body here too.
 */
public class NullQuickSummaryView implements QuickSummaryView {
    @Override
    public void showLoading() {

    }

    @Override
    public void showError(DomainError error) {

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

    @Override
    public void showText(String message) {

    }

    @Override
    public void showItems(List<? extends PassengerTicketItem> items) {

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
    public void showPassengerTicket(PassengerTicketItem ticket) {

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

    @Override
    public void showRetry() {

    }

    @Override
    public void showOffline() {

    }

    @Override
    public void hideOffline() {

    }

    @Override
    public void showDiscount() {

    }

    @Override
    public void showPriceChange() {

    }

    @Override
    public void showWarning() {

    }

    @Override
    public void hideWarning() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissDialog() {

    }
}
