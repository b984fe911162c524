package app.passengers.sources;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.stepper.CellList;

/**
 * Gives the passenger types a booking can choose from, one tile each.
 */
public interface ItinerarySource {

    CellList getItinerary() throws PaymentException, ValidationFailedException, ConnectionException, SessionException;
}
