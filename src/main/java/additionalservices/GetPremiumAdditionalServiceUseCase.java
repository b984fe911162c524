package additionalservices;

import app.additionalservices.repository.AdditionalServicesRepository;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;

/**
 * Loads the premium service whose unique key is the code given to load (the sort order of the
 * row picked in the extras list); null when the aggregate has no such service.
 */
public class GetPremiumAdditionalServiceUseCase extends SingleServiceUseCase {

  private final AdditionalServicesRepository source;
  private int code;

  public GetPremiumAdditionalServiceUseCase(AdditionalServicesRepository source) {
    this.source = source;
  }

  public void load(int code) {
    this.code = code;
  }

  @Override protected AdditionalServiceModel loadService()
      throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
    for (AdditionalServiceModel service : source.getAggregate().getPremiumAdditionalService()) {
      if (service.getUniqueKey().getValue() == code) {
        return service;
      }
    }
    return null;
  }
}
