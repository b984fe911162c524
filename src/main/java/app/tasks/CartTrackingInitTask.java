/*
 * Starts a fresh cart. It clears the stored booking, builds a tracking model with key 1 from a
 * default booking, empties its cart items, and returns it paired with a default booking. Nothing
 * new is written to the repository. Exceptions become a Result from Header.create().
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

import java.util.ArrayList;

public class CartTrackingInitTask implements UseCase<Result<BookingWithTracking>> {

  private final BookingRepository repository;
  private final TicketBookingMapper cart;

  public CartTrackingInitTask(BookingRepository repository, TicketBookingMapper cart) {
    this.repository = repository;
    this.cart = cart;
  }

  @Override
  public Result<BookingWithTracking> call() {
    try {
      // Runs first, so if a later step fails, the stored booking has already been cleared.
      repository.clearBooking();

      BookingTrackingModel tracking = new BookingTrackingModel(new IntegerUniqueKey(1));
      BookingModel booking = cart.createDefaultBooking();
      tracking.populateFromBookingModel(booking);
      // Replaces the list after populating, so any items set by populateFromBookingModel are
      // discarded and the cart starts empty.
      tracking.itemsInCart = new ArrayList<>();

      // The returned booking comes from a second createDefaultBooking call, not the instance used
      // to populate tracking.
      BookingWithTracking bookingWithTracking = new BookingWithTracking(cart.createDefaultBooking(), tracking);
      return new Result<>(bookingWithTracking);
    } catch (Exception spe) {
      return new Result<>(Header.create());
    }
  }
}
