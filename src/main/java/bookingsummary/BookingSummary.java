/*
 * Pairs a BookingSummaryModel with a BookingModel; both are set once in the constructor and only
 * read afterwards, as there are no setters.
 */
package bookingsummary;

import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

public class BookingSummary {

    private BookingSummaryModel summary;
    private BookingModel booking;

    public BookingSummary(BookingSummaryModel summary, BookingModel booking) {
        this.summary = summary;
        this.booking = booking;
    }

    public BookingModel getBooking() {
        return booking;
    }

    public BookingSummaryModel getSummary() {
        return summary;
    }
}
