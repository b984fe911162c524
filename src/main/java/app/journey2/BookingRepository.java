/*
 * Contract for loading a JourneyCollection from a JourneyRequest. The caller states whether a
 * connection is required before starting, and the four checked exceptions report the failure
 * cases.
 */
package app.journey2;

import app.booking.models.JourneyCollection;
import app.booking.request.JourneyRequest;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

public interface BookingRepository {
  JourneyCollection loadBooking(JourneyRequest request,
                                boolean requiresConnectionToBegin)
      throws PaymentException, ValidationFailedException, ConnectionException, SessionException;
}
