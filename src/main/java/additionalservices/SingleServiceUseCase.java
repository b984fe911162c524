/*
 * Shared flow for use cases that fetch one extra service. Subclasses implement loadService, and
 * call() wraps its result in an AdditionalServiceItem Result. Any exception thrown by loadService,
 * checked or runtime, is turned into a Result built from Header.create().
 */
package additionalservices;

import app.additionalservices.AdditionalServiceItem;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import jobevents.Header;
import usecase.UseCase;

public abstract class SingleServiceUseCase implements UseCase<Result<AdditionalServiceItem>> {

  protected abstract AdditionalServiceModel loadService()
      throws PaymentException, SessionException, ConnectionException, ValidationFailedException;

  @Override public Result<AdditionalServiceItem> call() {
    try {
      AdditionalServiceModel additionalServiceModel = loadService();
      return new Result<>(new AdditionalServiceItem(additionalServiceModel));
    } catch (Exception e) {
      return new Result<>(Header.create());
    }
  }
}
