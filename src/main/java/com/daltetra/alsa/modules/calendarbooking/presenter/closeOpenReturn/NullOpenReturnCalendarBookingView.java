/*
 * Implements each OpenReturnCalendarBookingView method it declares with an empty body, giving a
 * view that accepts every call and ignores it. A caller holding this object can call any of these
 * methods without a null check, and nothing happens.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn;

import annotations.Injectable;
import app.ticket.model.ItineraryItem;

import java.util.Date;
import java.util.List;

@Injectable
public class NullOpenReturnCalendarBookingView implements OpenReturnCalendarBookingView {

    /**
     * Ignores both the ticket list and the message, whatever their values.
     */
    @Override public void showTickets(List<ItineraryItem> tickets, String message) {
        // NO OP
    }

    @Override public void showInformationDialog() {
        // NO OP
    }

    @Override public void enableDateSelection() {
        // NO OP

    }

    @Override public void returnSelectedDate(Date date) {
        // NO OP
    }

    @Override public void returnOpenReturn(boolean isOpenReturnActive) {
        // NO OP
    }

    @Override public void disableDateSelection() {
        // NO OP
    }

    @Override public void showDefaultTitle() {
        // NO OP
    }

    @Override public void showDateRange(Date startDate, Date endDate, Date createdDate) {
        // NO OP
    }

    @Override public void showToolbarDate(Date date) {
        // NO OP
    }
}
