/*
 * Single-call contract that takes bus seat parameters and returns a FlagModel, declaring session,
 * payment, validation and connection failures as checked exceptions.
 */
package app.usecase;

import app.bus.query.BusSeatsParams;
import app.model.flag.FlagModel;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

public interface JourneyUseCase {
  FlagModel execute(BusSeatsParams parameters)
      throws SessionException, PaymentException, ValidationFailedException, ConnectionException;
}
