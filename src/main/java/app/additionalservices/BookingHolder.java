/*
 * Holds a booking model passed in at construction and returns it unchanged through its getter.
 */
package app.additionalservices;

import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

public class BookingHolder {

    private BookingModel booking;

    public BookingHolder(BookingModel booking) {
        this.booking = booking;
    }

    public BookingModel getBooking() {
        return booking;
    }
}
