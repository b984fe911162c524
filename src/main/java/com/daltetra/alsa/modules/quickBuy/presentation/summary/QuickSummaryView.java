/*
 * Lists the commands a quick-buy summary screen accepts. Every method returns void, so callers
 * push updates and never read screen state back.
 */
package com.daltetra.alsa.modules.quickBuy.presentation.summary;

import com.daltetra.alsa.app.domain.error.model.ErrorEvent;
import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import app.bookingpayment.mode.PaymentOption;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenView;

import annotations.Keep;

import java.util.List;

/**
 * Screen contract for the quick-buy summary. showError comes from BaseView and the summary sheet
 * methods from DorreFenView, so both shown implementations must cover them as well.
 */
@Keep
public interface QuickSummaryView extends BaseView, DorreFenView {
    void showLoading();
    /**
     * The only argument is an ErrorEvent; no fare or price model is passed.
     */
    void showFare(ErrorEvent error);
    void showBuyer(BuyerModel buyer);
    void showPaymentGateway(PaymentGatewayModel paymentGateway);
    void showJourney(JourneyModel journey, String message);
    /**
     * The wildcard accepts a list of any PaymentOption subtype. Implementations can read from it
     * but cannot add any element other than null.
     */
    void showItems(List<? extends PaymentOption> items);
    void hideLoading();
    void showEmptyState();
    void showConnectionError();
    void hideConnectionError();
    void showPassengerTicket(PaymentOption ticket);
    void showTermsDialog();
    /**
     * Overloaded by a no-argument showReturnJourney inherited from a supertype, so implementations
     * must provide both forms.
     */
    void showReturnJourney(JourneyModel journey, String message);
    void showMessage(String message);
    void showSuccess();
    void showBookingSummary(SummaryBookingModel booking);
    void showPaymentForm();
    void showCancelled();
    void showConfirmation();
    void clearForm();
    void showDiscount();
    void showPriceChange();
    void dismissDialog();
    void showText(String message);
    void showRetry();
    void showOffline();
    void hideOffline();
    void showWarning();
    void hideWarning();
    void showProgress();
    /**
     * Submit state is toggled by two separate calls, and no method reports the current state.
     */
    void enableSubmit();
    void disableSubmit();
}
