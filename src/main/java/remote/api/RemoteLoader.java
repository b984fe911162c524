/*
 * Contract for loading PassengerDiscountGroups for a JourneyDiscountQuery and for resetting. Both
 * methods declare exceptions from app.net.exception; reset declares only SessionException.
 */
package remote.api;

import app.journeys.query.JourneyDiscountQuery;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.passenger.model.PassengerDiscountGroups;

public interface RemoteLoader {

    void reset() throws SessionException;

    PassengerDiscountGroups load(JourneyDiscountQuery query) throws PaymentException, ValidationFailedException, ConnectionException, SessionException;

}
