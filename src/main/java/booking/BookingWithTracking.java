/*
 * Pairs a booking model with its tracking model in one holder, so both can be passed and read
 * together. The constructor stores both references as given, with no null checks, and neither can
 * be replaced later.
 */
package booking;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

public class BookingWithTracking {

    private final BookingModel booking;
    private final BookingTrackingModel tracking;

    public BookingWithTracking(BookingModel booking, BookingTrackingModel tracking) {
        this.booking = booking;
        this.tracking = tracking;
    }

    public BookingModel getBooking() {
        return booking;
    }

    public BookingTrackingModel getTracking() {
        return tracking;
    }
}
