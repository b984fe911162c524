/*
 * Stores a booking and its tracking model that the caller supplied through setModels, then returns
 * them together as a BookingWithTracking. setModels must be called before call(). Any failure from
 * the repository becomes a Result from Header.create().
 */
package app.tasks;

import app.result.Result;
import booking.BookingWithTracking;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

public class BookingTrackingSaveTask implements UseCase<Result<BookingWithTracking>> {

  private final BookingRepository repository;
  private BookingModel booking;
  private BookingTrackingModel tracking;

  public BookingTrackingSaveTask(BookingRepository repository) {
    this.repository = repository;
  }

  public void setModels(BookingModel booking, BookingTrackingModel tracking) {
    this.booking = booking;
    this.tracking = tracking;
  }

  @Override
  public Result<BookingWithTracking> call() {
    try {
      // The booking is written before the tracking. If setBooking throws, the tracking is not
      // written.
      repository.setBooking(booking);
      repository.setTracking(tracking);

      BookingWithTracking bookingWithTracking = new BookingWithTracking(booking, tracking);
      return new Result<>(bookingWithTracking);
    } catch (Exception spe) {
      return new Result<>(Header.create());
    }
  }
}
