/*
 * Implements ItinerarySource by handing the call to TypePassengerNetService. getItinerary returns
 * whatever loadPassengerTypes gives, and its four checked exceptions pass through unchanged.
 */
package app.passengers.data;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.passengers.sources.ItinerarySource;
import app.stepper.CellList;
import obtaren.TypePassengerNetService;

public class ItineraryRepository implements ItinerarySource {

    private final TypePassengerNetService myNetService;

    public ItineraryRepository(TypePassengerNetService myNetService) {
        this.myNetService = myNetService;
    }

    @Override
    public CellList getItinerary() throws PaymentException, ValidationFailedException, ConnectionException, SessionException {
        return myNetService.loadPassengerTypes();
    }
}
