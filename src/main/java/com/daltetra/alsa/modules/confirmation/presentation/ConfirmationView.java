/*
 * Commands the purchase confirmation presenter issues to its screen: titles for each kind of
 * purchase, account and loyalty sections, tickets and trip summaries, sharing, alerts, calendar
 * permission and links to open. Every method here is abstract, so each implementer must supply all
 * of them.
 */
package com.daltetra.alsa.modules.confirmation.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import android.net.Uri;

import app.passengers.model.JourneyBase;
import app.ticket.model.ChoiceItem;
import app.ticket.model.ItineraryItem;

import shared.models.TermsTextModel;

import java.util.List;

import annotations.Keep;

/**
 * Display commands of the purchase confirmation screen, as the presenter issues them.
 */
@Keep
public interface ConfirmationView extends BaseView {
    void trackBooking(BookingTrackingModel model);

    void showShareDialog(String userName, String locator, String emailAddress);

    void showInternationalRoutes();

    void showPostPurchaseMessage();

    /**
     * One of three titles, for a ticket change, for closing an open return or for a plain
     * purchase.
     */
    void showChangeTicketTitle();

    void showCloseOpenReturnTitle();

    void showPurchaseTitle();

    void showAccountSection();

    void showUserRegistration(UserModel user);

    void hideLoyaltyPoints();

    /**
     * Amount and points arrive as ready-made strings, not numbers.
     */
    void showLoyaltyPoints(String amount, String points);

    void showRegisterForm(BuyerModel buyer, TermsTextModel termsTextModel);

    void showAccountCreated();

    void showRegisterCompleted();

    void showAddQuickBuy();

    void showQuickBuyAdded(String origin, String destination);

    void showTickets(List<JourneyBase> journeys);

    void showTripSummaries(List<ItineraryItem> tickets);

    void openUri(Uri uri);

    void requestCalendarPermission();

    void showErrorDialog();

    void showCivitatisWidget(String htmlWidget);

    void showAlert(String email, String locator);

    void showConfirmationInfo(ChoiceItem item);

    void navigateBack();

    /**
     * Takes a numeric event id, unlike the locator string passed to showShareDialog and showAlert.
     */
    void showBookingId(long eventId);
}
