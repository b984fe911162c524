/*
 * Holds one leg of a booking summary: the origin and destination places and the passengers on that
 * leg, all fixed at construction. It also holds a departure date that stays null until
 * setDepartureDate is called. SummaryBookingModel reads the place names through getOrigin and
 * getDestination.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary;

import java.util.Date;
import java.util.List;

public class JourneySummaryModel {

    /**
     * Not final and not set by the constructor, so getDepartureDate returns null until a caller
     * sets it.
     */
    private Date departureDate;
    private final LocationSummaryModel destination;
    private final LocationSummaryModel origin;
    private final List<PassengerSummaryModel> passengers;

    public JourneySummaryModel(List<PassengerSummaryModel> passengers,
                               LocationSummaryModel origin,
                               LocationSummaryModel destination) {
        this.passengers = passengers;
        this.origin = origin;
        this.destination = destination;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public LocationSummaryModel getDestination() {
        return destination;
    }

    public LocationSummaryModel getOrigin() {
        return origin;
    }

    public List<PassengerSummaryModel> getPassengers() {
        return passengers;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }
}
