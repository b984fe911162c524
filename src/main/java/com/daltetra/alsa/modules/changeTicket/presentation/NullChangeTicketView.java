/*
 * Each method here has an empty body, so any call made while this view is in place has no visible
 * effect and its arguments are dropped.
 */
package com.daltetra.alsa.modules.changeTicket.presentation;

import app.additionalservices.TokenServicesList;
import app.ticket.model.ItineraryItem;
import app.travel.dates.TripDates;

import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import java.util.ArrayList;
import java.util.List;

import annotations.Injectable;

/**
 * No-op view used while no real view is attached to the presenter.
 */
@Injectable
public class NullChangeTicketView implements ChangeTicketView {
    /**
     * Nothing is stored, so a ticket passed here cannot be delivered later from this object.
     */
    @Override
    public void openTicket(TicketModel ticket) {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void showDate(String date) {

    }

    /**
     * Show and hide calls for the loader both do nothing, so no loader state is tracked between
     * them.
     */
    @Override
    public void showLoader() {

    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void showDestinationName(String destinationName) {

    }

    @Override
    public void showPassengerName(String passengerName) {

    }

    @Override
    public void showOriginName(String originName) {

    }

    @Override
    public void showOutboundTime(String outboundTime) {

    }

    @Override
    public void showReturnTime(String returnTime) {

    }

    @Override
    public void showSeats(ArrayList<String> seats) {

    }

    @Override
    public void openTimeSelection(String filterModel) {

    }

    @Override
    public void openSeatSelection(int type) {

    }

    /**
     * The completion signal is discarded the same way; nothing records that the change finished.
     */
    @Override
    public void onChangeCompleted() {

    }

    @Override
    public void showExtras(boolean b) {

    }

    @Override
    public void hideJourneyTimes() {

    }

    @Override
    public void hideSeat() {

    }

    /**
     * The dates, itinerary list and selected date are never read, so null values are accepted
     * here.
     */
    @Override
    public void openDateCalendar(TripDates outboundTripDates, List<ItineraryItem> ticketModel, String selectedDate) {

    }

    @Override
    public void openJourney(TokenServicesList seatModels) {

    }
}
