/*
 * Reads the bus seat selection stored on the current booking and returns it wrapped in a Result.
 * call first loads the booking from the repository and then reads its selection; any failure
 * becomes a Header.create() result.
 */
package booking.seats;

import seatresults.SelectedBusSeats;
import usecase.UseCase;
import app.net.exception.SessionException;
import app.result.Result;
import jobevents.Header;
import repository.BookingRepository;

import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

public class BusSeatsSelectedLoader implements UseCase<Result<SelectedBusSeats>> {

  private final BookingRepository bookingRepository;
  private BookingModel booking;
  private BusesSeatsSelectedForPassengerModel busesSeatsSelected;

  public BusSeatsSelectedLoader(BookingRepository bookingRepository) {
    this.bookingRepository = bookingRepository;
  }

  private void loadBooking() throws SessionException {
    booking = bookingRepository.getBooking();
  }

  /**
   * The selection is read as stored and passed to SelectedBusSeats without a null check.
   */
  private void loadBusesSeatsSelected() {
    busesSeatsSelected = booking.getBusesSeatsSelected();
  }

  @Override
  public Result<SelectedBusSeats> call(){
    try {
      loadBooking();
      loadBusesSeatsSelected();
      return new Result<>(new SelectedBusSeats(busesSeatsSelected));
    } catch (Exception ignored) {
      return new Result<>(Header.create());
    }
  }
}
