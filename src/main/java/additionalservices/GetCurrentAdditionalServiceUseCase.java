/*
 * Supplies the service returned by AdditionalServiceLoader.getDefaultService() to the shared flow
 * in SingleServiceUseCase. That flow wraps the service in an AdditionalServiceItem result, or maps
 * any thrown exception to a Header.create() result.
 */
package additionalservices;

import app.additionalservices.repository.AdditionalServiceLoader;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;

public class GetCurrentAdditionalServiceUseCase extends SingleServiceUseCase {

  private final AdditionalServiceLoader source;

  public GetCurrentAdditionalServiceUseCase(AdditionalServiceLoader source) {
    this.source = source;
  }

  @Override protected AdditionalServiceModel loadService()
      throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
    return source.getDefaultService();
  }
}
