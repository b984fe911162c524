/*
 * Declares getService, which returns an AdditionalServiceModel and obliges callers to handle the
 * payment, validation, connection and session checked exceptions.
 */
package app.additionalservices.repository;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;

public interface AdditionalServiceProvider {
  AdditionalServiceModel getService()
      throws PaymentException, ValidationFailedException, ConnectionException, SessionException;
}
