package extras;

import app.passenger2.PassengerType;
import app.result.Result;
import app.tasks.BookingTrackingTask;
import booking.BookingWithTracking;
import booking.ticket.TicketBookingMapper;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import jobevents.Header;
import repository.BookingRepository;

/**
 * Loads the stored booking with its tracking for an extras screen. The extra type set by track
 * ("pets", "sports", or any other for extras open to every passenger) must be allowed for at
 * least one passenger of the booking, else the result is an error.
 */
public class GetAllowedExtrasUseCase extends BookingTrackingTask {

  private String extraType = "";

  public GetAllowedExtrasUseCase(BookingRepository repository, TicketBookingMapper cart) {
    super(repository, cart);
  }

  public void track(String extraType) {
    this.extraType = extraType;
  }

  private boolean hasAllowedPassenger(BookingModel booking) {
    if (booking.getPassengersBooking() == null || booking.getPassengers() == null) return false;
    for (PassengerModel passenger : booking.getPassengers()) {
      if (PassengerType.isAllowedExtra(passenger.getTypePassenger(), extraType)) return true;
    }
    return false;
  }

  @Override
  public Result<BookingWithTracking> call() {
    Result<BookingWithTracking> result = super.call();
    if (result.hasError() || hasAllowedPassenger(result.value().getBooking())) {
      return result;
    }
    return new Result<>(Header.create());
  }
}
