/*
 * Lists the screen operations that DetailTicketPresenter calls through getModel().
 */
package com.daltetra.alsa.modules.tickets.presentation.detail;

import app.ticket.model.ItineraryItem;

import android.net.Uri;

import com.daltetra.alsa.app.presentation.base.BaseView;

import java.util.List;

import app.travel.dates.TripDates;

import annotations.Keep;

@Keep
public interface DetailTicketView extends BaseView {
    void showTickets(List<ItineraryItem> tickets);

    void showContent();

    void showEmptyState();

    void showCardMatched();

    void showConditions();

    /**
     * Receives the URL that the presenter passes on from openUrl.
     */
    void showMessage(String url);

    void showCancelledTicket();

    void showOpenReturnDate(TripDates tripDates);

    void showTicketDetail(ItineraryItem item);

    void showQrCode(Uri uri);

    void showPersistError();

    void showExtrasSelector();

    /**
     * Receives the first ticket's passenger DNI when the card check fails.
     */
    void showDniRequired(String number);

    void showNoSelection();

    /**
     * Called on every redraw while the presenter's retry flag is set.
     */
    void showRetrySuccess();

    void hideLoading();

    /**
     * Receives the full name and the value of the user's identity document.
     */
    void showUserData(String userName, String userDni);

    /** Fetches the real-time information of the tickets again. */
    void refreshPresenter();
}
