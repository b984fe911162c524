/*
 * Removes one extra service for one passenger from the stored booking. call() loads the booking
 * and always deletes the service from the outgoing trip. It deletes it from the return trip too,
 * unless the service is not an ADJ_SEAT and the booking is one-way, then saves. setSelection
 * supplies passenger and service and must run first; any exception yields a Result built from
 * Header.create().
 */
package additionalservices;

import app.additionalservices.DeleteAdditionalServiceResponse;
import app.net.exception.SessionException;
import app.result.Result;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import jobevents.Header;
import usecase.UseCase;
import repository.BookingRepository;

public class DeleteAdditionalServiceUseCase implements UseCase<Result<DeleteAdditionalServiceResponse>> {

  private BookingModel booking;
  private PassengerModel passenger;
  private AdditionalServiceModel service;

  private final BookingRepository repository;

  public DeleteAdditionalServiceUseCase(BookingRepository repository) {
    this.repository = repository;
  }

  private void deleteAdditionalService() {
    deleteOutgoingService();
    // Example: an ADJ_SEAT service on a one-way booking still reaches deleteReturnService, while
    // any other type on a one-way booking stops here after the outgoing delete. On a booking that
    // is not one-way, every type is deleted in both directions.
    if (service.getType() !=
        AdditionalServiceType.ADJ_SEAT && booking.isOnlyOneWayTrip()){
        return;
    }
    deleteReturnService();
  }

  private void deleteOutgoingService() {
    booking.deleteOutgoingAdditionalService(passenger, service);
  }

  private void deleteReturnService() {
    booking.deleteReturnAdditionalService(passenger, service);
  }

  private void loadBooking() throws SessionException {
    this.booking = repository.load();
  }

  private void saveBooking() throws SessionException {
    repository.save(booking);
  }

  public void setSelection(PassengerModel passenger, AdditionalServiceModel service) {
    this.passenger = passenger;
    this.service = service;
  }

  @Override public Result<DeleteAdditionalServiceResponse> call() {
    try {
      loadBooking();
      deleteAdditionalService();
      // The save runs only after the deletes succeed, so a throwing delete leaves the stored
      // booking unchanged.
      saveBooking();
      return new Result<>(new DeleteAdditionalServiceResponse());
    } catch (Exception e) {
      return new Result<>(Header.create());
    }
  }
}
