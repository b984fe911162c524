/*
 * Replaces per-passenger extras on the stored booking from an outbound and a return selection.
 * configure() supplies the two selections and a tracking model and must run before call(). call()
 * loads the booking, clears PETS services from every responsible passenger, then adds each
 * selection to the passenger whose key matches it. It then saves booking and tracking. Success
 * returns FlagModel(true); any exception becomes a Header.create() result.
 */
package additionalservices;

import app.additionalservices.FlagModel;
import app.net.exception.SessionException;
import app.result.Result;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.PassengerAdditionalServiceModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import jobevents.Header;
import usecase.UseCase;
import repository.BookingRepository;

public class SetPassengerServicesUseCase implements UseCase<Result<FlagModel>> {

  private final BookingRepository repository;

  private BookingModel booking;
  private BookingTrackingModel tracking;
  /**
   * Either selection may be null; a null or invalid selection is skipped.
   */
  private PassengerAdditionalServiceModel outboundService, returnService;

  public SetPassengerServicesUseCase(BookingRepository repository) {
    this.repository = repository;
  }

  /**
   * Passengers are matched by unique key through isEquals.
   */
  private boolean isOutboundPassenger(PassengerModel passengerModel) {
    return passengerModel.getUniqueKey().isEquals(outboundService.getPassengerKey());
  }

  private boolean isReturnPassenger(PassengerModel passengerModel) {
    return passengerModel.getUniqueKey().isEquals(returnService.getPassengerKey());
  }

  private void loadBooking() throws SessionException {
    this.booking = repository.load();
  }

  /**
   * The booking is saved before the tracking; the tracking saved is the object passed to
   * configure().
   */
  private void saveBooking() throws SessionException {
    repository.save(booking);
    repository.saveTracking(tracking);
  }

  /**
   * PETS entries are cleared for every responsible passenger, even when both selections are null
   * or invalid, so such a call still removes pets.
   */
  private void clearPets() {
    for (PassengerModel passenger : booking.getResponsiblePassengers()) {
      passenger.clearAdditionalServiceByType(AdditionalServiceType.PETS);
    }
  }

  private void addOutboundService() {
    // Every responsible passenger with a matching key gets the service; passengers outside
    // getResponsiblePassengers() are never checked.
    if (outboundService != null && outboundService.isValid()) {
      for (PassengerModel passenger : booking.getResponsiblePassengers()) {
        if (isOutboundPassenger(passenger)) {
          passenger.addOutgoingAdditionalService(outboundService.getAdditionalService());
        }
      }
    }
  }

  private void applyServices() {
    // Clearing runs before the adds, so the clear cannot remove a service added in this call.
    clearPets();
    addOutboundService();
    addReturnService();
  }

  private void addReturnService() {
    if (returnService != null && returnService.isValid()) {
      for (PassengerModel passenger : booking.getResponsiblePassengers()) {
        if (isReturnPassenger(passenger)) {
          passenger.addReturnAdditionalService(returnService.getAdditionalService());
        }
      }
    }
  }

  public void configure(PassengerAdditionalServiceModel outboundService,
      PassengerAdditionalServiceModel returnService, BookingTrackingModel tracking) {
    this.outboundService = outboundService;
    this.returnService = returnService;
    this.tracking = tracking;
  }

  @Override public Result<FlagModel> call() {
    try {
      loadBooking();
      applyServices();
      saveBooking();
      return new Result<>(new FlagModel(true));
    } catch (Exception e) {
      return new Result<>(Header.create());
    }
  }
}
