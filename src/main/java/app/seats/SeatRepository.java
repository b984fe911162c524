package app.seats;

import app.bus.response.BusResponse;
import app.bus.query.BusQuery;
import app.bus.request.BusSeatsCacheParams;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.modules.additionalservices.seats.domain.models.ChangeSeat;

/**
 * The buses of the booking with their seat plans, and the seats chosen on them.
 */
public interface SeatRepository {

    /** Stores the chosen seats on the buses loaded before. */
    BusResponse saveSeats(BusSeatsCacheParams request)
            throws PaymentException, ValidationFailedException, ConnectionException, SessionException;

    /** Loads the buses of the query (a seat change of a bought ticket). */
    BusResponse loadBusDetails(BusQuery query) throws PaymentException, ValidationFailedException, ConnectionException;

    void changeSeat(ChangeSeat request) throws PaymentException, ValidationFailedException, ConnectionException;

    /** The buses of a ticket change, with their seats. */
    BusResponse getBusDetailsWithSeats() throws PaymentException, ValidationFailedException, ConnectionException;

    /** The buses of the booking. */
    BusResponse getBusDetails() throws PaymentException, ValidationFailedException, ConnectionException, SessionException;
}
