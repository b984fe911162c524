/*
 * Adds one chosen extra service for one passenger to the stored booking. call() loads the booking
 * from the repository and adds the service to the outgoing trip. It also adds it to the return
 * trip unless the booking is one-way, then saves the booking back. The passenger and service come
 * from setSelection, which has to run before call(). Any exception along the way becomes a failure
 * Result built from Header.create().
 */
package additionalservices;

import app.additionalservices.SaveSingleAdditionalServiceResponse;
import app.net.exception.SessionException;
import app.result.Result;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import jobevents.Header;
import usecase.UseCase;
import repository.BookingRepository;

public class AddAdditionalServiceUseCase implements UseCase<Result<SaveSingleAdditionalServiceResponse>> {

  private BookingModel booking;
  /**
   * Passenger and service are held between setSelection and call(), so one instance keeps its last
   * selection for any later call.
   */
  private PassengerModel passenger;
  private AdditionalServiceModel service;

  private final BookingRepository bookingRepository;

  public AddAdditionalServiceUseCase(BookingRepository bookingRepository) {
    this.bookingRepository = bookingRepository;
  }

  private void addAdditionalService() {
    addOutgoingService();
    // A one-way booking gets only the outgoing entry; any other booking gets the same service in
    // both directions.
    if (!booking.isOnlyOneWayTrip()){
      addReturnService();
    }
  }

  private void addOutgoingService() {
    booking.addOutgoingAdditionalService(passenger, service);
  }

  private void addReturnService() {
    booking.addReturnAdditionalService(passenger, service);
  }

  private void loadBooking() throws SessionException {
    this.booking = bookingRepository.load();
  }

  private void saveBooking() throws SessionException {
    bookingRepository.save(booking);
  }

  public void setSelection(PassengerModel passenger, AdditionalServiceModel service) {
    this.passenger = passenger;
    this.service = service;
  }

  @Override public Result<SaveSingleAdditionalServiceResponse> call() {
    try {
      loadBooking();
      addAdditionalService();
      // Saving comes last, so if loading or adding throws, nothing is written back to the
      // repository.
      saveBooking();
      return new Result<>(new SaveSingleAdditionalServiceResponse());
    } catch (Exception e) {
      return new Result<>(Header.create());
    }
  }
}
