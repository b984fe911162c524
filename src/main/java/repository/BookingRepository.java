package repository;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingLocalModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

/**
 * Keeps the booking being built, its tracking data and the last search kept on the device.
 * Implementations provide the abstract methods; the other names are the spellings the use cases
 * call and delegate to them.
 */
public interface BookingRepository {

    BookingModel getBooking();

    void saveBooking(BookingModel booking);

    BookingTrackingModel getTracking();

    void saveTracking(BookingTrackingModel tracking);

    void clearBooking();

    BookingLocalModel loadLocalBooking();

    void saveLocalBooking(BookingLocalModel booking);

    default BookingModel load() {
        return getBooking();
    }

    default BookingModel loadBooking() {
        return getBooking();
    }

    default void save(BookingModel booking) {
        saveBooking(booking);
    }

    default void setBooking(BookingModel booking) {
        saveBooking(booking);
    }

    default void updateBooking(BookingModel booking) {
        saveBooking(booking);
    }

    default BookingTrackingModel loadTracking() {
        return getTracking();
    }

    default BookingTrackingModel getTrackingModel() {
        return getTracking();
    }

    default BookingTrackingModel getBookingTrackingModel() {
        return getTracking();
    }

    default void setTracking(BookingTrackingModel tracking) {
        saveTracking(tracking);
    }

    default void setBookingTracking(BookingTrackingModel tracking) {
        saveTracking(tracking);
    }

    default void saveBookingTracking(BookingTrackingModel tracking) {
        saveTracking(tracking);
    }
}
