/*
 * Implements each EndCalendarBookingView method it declares with an empty body, so a caller
 * holding this object can invoke any of them, including setCanSelectEnd and setupCellInterceptor,
 * and nothing happens.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.end;

import annotations.Injectable;
import app.ticket.model.ItineraryItem;

import java.util.Date;
import java.util.List;

@Injectable
public class NullEndCalendarBookingView implements EndCalendarBookingView {

    @Override
    public void showTickets(List<ItineraryItem> tickets, String message) {
        // NO OP
    }

    @Override
    public void showInformationDialog() {
        // NO OP
    }

    @Override
    public void enableDateSelection() {
        // NO OP

    }

    @Override
    public void returnSelectedDate(Date date) {
        // NO OP
    }

    /**
     * The flag is not recorded anywhere, and setupCellInterceptor is empty too, so no interceptor
     * would ever read it.
     */
    @Override
    public void setCanSelectEnd(boolean canSelectEnd) {
        // NO OP
    }

    @Override
    public void disableDateSelection() {
        // NO OP
    }

    @Override
    public void showRange(Date startDate, Date endDate) {
        // NO OP
    }

    @Override public void showDefaultTitle() {
        // NO OP
    }

    @Override
    public void showDateRange(Date startDate, Date endDate, Date createdDate) {
        // NO OP
    }

    @Override
    public void returnOpenReturn(boolean successfully) {
        // NO OP
    }

    @Override public void showToolbarDate(Date date) {
        // NO OP
    }

    @Override public void setupCellInterceptor() {
        // NO OP
    }
}
