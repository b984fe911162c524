/*
 * Holds one booking's seat-selection model so it can be passed on as a result; getBusesSeats
 * returns the same instance it was given.
 */
package seatresults;

import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;

/**
 * The seats chosen on the buses of the booking.
 */
public class SelectedBusSeats {

    private final BusesSeatsSelectedForPassengerModel busesSeats;

    public SelectedBusSeats(BusesSeatsSelectedForPassengerModel busesSeats) {
        this.busesSeats = busesSeats;
    }

    public BusesSeatsSelectedForPassengerModel getBusesSeats() {
        return busesSeats;
    }
}
