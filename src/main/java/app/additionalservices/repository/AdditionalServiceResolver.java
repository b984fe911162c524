/*
 * Declares resolveService, which yields an AdditionalServiceModel and may fail with any of the
 * payment, validation, connection or session checked exceptions.
 */
package app.additionalservices.repository;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;

public interface AdditionalServiceResolver {
  AdditionalServiceModel resolveService()
      throws PaymentException, ValidationFailedException, ConnectionException, SessionException;
}
