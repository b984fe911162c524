/*
 * Replaces part of a booking's additional services with a selection supplied earlier, then stores
 * the result. setServices must be called before call(), which loads the booking from the
 * repository, clears SPORT_MATERIAL services on each passenger, attaches each outgoing and return
 * service to every passenger with a matching unique key, and writes booking and tracking back. Any
 * exception is turned into a Result built from Header.create() instead of FlagStateModel(true).
 */
package additionalservices;

import app.additionalservices.FlagStateModel;
import app.net.exception.SessionException;
import app.result.Result;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.PassengerAdditionalServiceModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

import java.util.List;

public class BookingAdditionalServicesTask implements UseCase<Result<FlagStateModel>> {

  private final BookingRepository repository;
  /**
   * Set by setServices and read during call(). A null or empty list is skipped, so that direction
   * gets no new services.
   */
  private List<PassengerAdditionalServiceModel> outgoingServices;
  private List<PassengerAdditionalServiceModel> returnServices;
  /**
   * Filled by loadBooking, changed in place by the apply steps, and written back by saveBooking.
   */
  private BookingModel booking;
  private BookingTrackingModel tracking;

  public BookingAdditionalServicesTask(BookingRepository repository) {
    this.repository = repository;
  }

  private void loadBooking() throws SessionException {
    booking = repository.getBooking();
  }

  private void saveBooking() throws SessionException {
    repository.setBooking(booking);
    repository.setTracking(tracking);
  }

  /**
   * Runs before both apply steps, so existing SPORT_MATERIAL services are removed before new ones
   * are attached. Services of other types stay on the passengers.
   */
  private void clearCydaVik() {
    for (PassengerModel passenger : booking.getPassengers()) {
      passenger.clearAdditionalServiceByType(AdditionalServiceType.SPORT_MATERIAL);
    }
  }

  private void applyOutgoingServices() {
    if (outgoingServices == null || outgoingServices.isEmpty()) return;

    // Each service is compared with every passenger. A service whose key matches no passenger is
    // dropped, and one matching several passengers is added to each of them.
    for (PassengerAdditionalServiceModel addService : outgoingServices) {
      for (PassengerModel passenger : booking.getPassengers()) {
        if (addService.getPassengerKey().isEquals(passenger.getUniqueKey())) {
          passenger.addOutgoingAdditionalService(addService.getAdditionalService());
        }
      }
    }
  }

  private void applyReturnServices() {
    if (returnServices == null || returnServices.isEmpty()) return;

    for (PassengerAdditionalServiceModel addService : returnServices) {
      for (PassengerModel passenger : booking.getPassengers()) {
        if (addService.getPassengerKey().isEquals(passenger.getUniqueKey())) {
          passenger.addReturnAdditionalService(addService.getAdditionalService());
        }
      }
    }
  }

  private void applyServices() {
    // Clearing must come first; moving it after the apply steps would remove newly added
    // SPORT_MATERIAL services.
    clearCydaVik();
    applyOutgoingServices();
    applyReturnServices();
  }

  public void setServices(List<PassengerAdditionalServiceModel> outgoingServices, List<PassengerAdditionalServiceModel> returnServices, BookingTrackingModel tracking) {
    this.outgoingServices = outgoingServices;
    this.returnServices = returnServices;
    this.tracking = tracking;
  }

  @Override
  public Result<FlagStateModel> call() {
    try {
      // applyServices reads booking, so it must be loaded first. A null booking makes the loop
      // throw, and the catch below handles it.
      loadBooking();
      applyServices();
      // Writes the booking and then the tracking passed to setServices. Tracking is null if
      // setServices was never called.
      saveBooking();
      return new Result<>(new FlagStateModel(true));

    } catch (Exception spe) {
      return new Result<>(Header.create());
    }
  }
}
