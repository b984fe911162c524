/*
 * Supplies the single service returned by AdditionalServiceProvider.getService() to the shared
 * flow in SingleServiceUseCase. That flow wraps the service in an AdditionalServiceItem result, or
 * turns any thrown exception into a Header.create() result.
 */
package additionalservices;

import app.additionalservices.repository.AdditionalServiceProvider;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;

public class GetAdditionalServiceUseCase extends SingleServiceUseCase {

  private final AdditionalServiceProvider source;

  public GetAdditionalServiceUseCase(AdditionalServiceProvider source) {
    this.source = source;
  }

  @Override protected AdditionalServiceModel loadService()
      throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
    return source.getService();
  }
}
