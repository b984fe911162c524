/*
 * Contract for fetching one JourneyModel by its integer id, with the same four checked failure
 * exceptions as booking loads.
 */
package app.journey2;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

public interface JourneyRepository {
  JourneyModel getJourney(int id)
      throws PaymentException, ValidationFailedException, ConnectionException, SessionException;
}
