/*
 * Pairs a fixed payment-form summary with a booking that is attached afterwards through
 * setBooking. Until that setter runs, getBooking returns null, so callers that read it early must
 * handle a missing booking.
 */
package app.googlepay.response;

import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;

public class BookingSummaryHolder{
    private final SummaryBookingModel summaryBooking;
    /**
     * Not final and not set by the constructor, so the booking can be replaced or cleared by later
     * setBooking calls.
     */
    private BookingModel bookingModel;

    public BookingSummaryHolder(SummaryBookingModel summaryBooking) {
        this.summaryBooking = summaryBooking;
    }

    public BookingModel getBooking() {
        return bookingModel;
    }

    public SummaryBookingModel getSummary() {
        return summaryBooking;
    }

    public void setBooking(BookingModel bookingModel) {
        this.bookingModel = bookingModel;
    }
}
