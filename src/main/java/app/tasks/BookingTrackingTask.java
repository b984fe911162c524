/*
 * Loads the current booking and its tracking model. A null booking is replaced by the mapper's
 * default booking. If reading the tracking throws, a new tracking with key 1 is built from that
 * booking. Only failures outside the inner try become a Result from Header.create().
 */
package app.tasks;

import app.result.Result;
import booking.BookingWithTracking;
import booking.ticket.TicketBookingMapper;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

public class BookingTrackingTask implements UseCase<Result<BookingWithTracking>> {

  private final BookingRepository repository;
  private final TicketBookingMapper cart;

  public BookingTrackingTask(BookingRepository repository, TicketBookingMapper cart) {
    this.repository = repository;
    this.cart = cart;
  }

  private BookingTrackingModel createTrackingFromBooking(BookingModel booking) {
    // Fallback tracking always uses key 1 and takes its fields from the booking through
    // populateFromBookingModel.
    BookingTrackingModel tracking = new BookingTrackingModel(new IntegerUniqueKey(1));
    tracking.populateFromBookingModel(booking);
    return tracking;
  }

  @Override
  public Result<BookingWithTracking> call() {
    try {
      BookingModel booking = repository.getBooking();

      if(booking == null) {
        booking = cart.createDefaultBooking();
      }

      BookingTrackingModel tracking;
      // The inner catch means a tracking read failure is not fatal. The fallback is built from
      // whichever booking was chosen above, whether stored or default.
      try {
        tracking = repository.getTracking();
      } catch (Exception spe) {
        tracking = createTrackingFromBooking(booking);
      }

      BookingWithTracking bookingWithTracking = new BookingWithTracking(booking, tracking);
      return new Result<>(bookingWithTracking);
    } catch (Exception spe) {
      return new Result<>(Header.create());
    }
  }
}
