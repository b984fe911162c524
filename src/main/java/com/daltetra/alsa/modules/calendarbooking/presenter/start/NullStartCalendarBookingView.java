/*
 * Implements every StartCalendarBookingView method with an empty body, so a caller can hold it in
 * place of a real view and any call has no effect.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.start;

import app.ticket.model.ItineraryItem;

import java.util.Date;
import java.util.List;

import annotations.Injectable;

@Injectable
public class NullStartCalendarBookingView implements StartCalendarBookingView {
    /**
     * Ignores both arguments, including null ones, and stores nothing.
     */
    @Override
    public void showTickets(List<ItineraryItem> tickets, String returnDate) {

    }

    @Override
    public void showInformationDialog() {

    }

    @Override
    public void enableDateSelection() {

    }

    @Override
    public void returnSelectedDate(Date date) {

    }

    @Override
    public void returnOpenReturn(boolean isOpenReturnActive) {

    }

    @Override
    public void disableDateSelection() {

    }

    @Override
    public void showDefaultTitle() {

    }

    @Override
    public void showChangeReturnNotice() {

    }

    @Override
    public void showDateRange(Date selectedDate, Date maxDate, Date minDate) {

    }

    @Override
    public void showToolbarDate(Date selectedDate) {

    }

}
