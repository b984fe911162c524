/*
 * For each passenger of the loaded booking, removes the services of the stored code and re-adds
 * those outbound and return selections that are addressed to that passenger, then saves the
 * booking and returns a ResultState of true. A selection reaches a passenger only when it is valid
 * and its passenger key matches. Every exception becomes the Header result, so the caller sees all
 * failures alike.
 */
package additionalservices;

import app.additionalservices.ResultState;
import app.result.Result;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.PassengerAdditionalServiceModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

import java.util.List;

/**
 * Replaces one premium service (by its code) on the booking's passengers with the given outbound
 * and return selections, then saves the booking. A null list adds nothing for that leg.
 */
public class SetPremiumServiceUseCase implements UseCase<Result<ResultState>> {

  private final BookingRepository repository;

  /**
   * Zero until execute runs; call would then clear by code 0.
   */
  private int code;
  private List<PassengerAdditionalServiceModel> outboundServices;
  private List<PassengerAdditionalServiceModel> returnServices;

  public SetPremiumServiceUseCase(BookingRepository repository) {
    this.repository = repository;
  }

  /** Must be called before call(). */
  public void execute(int code, List<PassengerAdditionalServiceModel> outboundServices,
      List<PassengerAdditionalServiceModel> returnServices) {
    this.code = code;
    this.outboundServices = outboundServices;
    this.returnServices = returnServices;
  }

  /**
   * A selection is dropped when it is not valid, even if its passenger key matches.
   */
  private boolean isFor(PassengerModel passenger, PassengerAdditionalServiceModel service) {
    return service.isValid() && passenger.getUniqueKey().isEquals(service.getPassengerKey());
  }

  @Override public Result<ResultState> call() {
    try {
      BookingModel booking = repository.load();
      for (PassengerModel passenger : booking.getPassengers()) {
        // Clearing runs for every passenger, including those with no matching selection, so a
        // passenger left out of both lists ends up without this service.
        passenger.clearAdditionalServiceByCodeType(code);
        if (outboundServices != null) {
          for (PassengerAdditionalServiceModel service : outboundServices) {
            if (isFor(passenger, service)) passenger.addOutgoingAdditionalService(service.getAdditionalService());
          }
        }
        if (returnServices != null) {
          for (PassengerAdditionalServiceModel service : returnServices) {
            if (isFor(passenger, service)) passenger.addReturnAdditionalService(service.getAdditionalService());
          }
        }
      }
      repository.save(booking);
      return new Result<>(new ResultState(true));
    } catch (Exception e) {
      return new Result<>(Header.create());
    }
  }
}
