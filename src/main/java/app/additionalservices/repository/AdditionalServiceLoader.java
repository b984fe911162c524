/*
 * Declares one operation returning a default AdditionalServiceModel, whose failures surface as
 * checked payment, validation, connection or session exceptions.
 */
package app.additionalservices.repository;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;

public interface AdditionalServiceLoader {
  AdditionalServiceModel getDefaultService()
      throws PaymentException, ValidationFailedException, ConnectionException, SessionException;
}
