package app.booking.payment;

import android.webkit.URLUtil;

import usecase.UseCase;
import app.net.exception.SessionException;
import app.result.Result;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import jobevents.Header;
import repository.BookingRepository;

/**
 * Loads the stored booking, applies the locator (and the payment, when one is given) and saves the booking back.
 */
public class SetLocatorTask implements UseCase<Result<Void>> {
    private BookingModel booking;
    private String locator;
    private PaymentModel payment;
    private BookingRepository bookingRepository;

    public SetLocatorTask(BookingRepository repo) {
        this.bookingRepository = repo;
    }

    private void loadBooking() throws SessionException {
        booking = bookingRepository.getBooking();
    }

    private void saveBooking() throws SessionException {
        bookingRepository.saveBooking(booking);
    }

    private void applyLocator() {
        // A valid URL goes through setLocatorFromUrl, and a plain non-empty string is stored as
        // is. A null or empty locator leaves the booking unchanged, but it is still saved.
        if (URLUtil.isValidUrl(locator)) booking.setLocatorFromUrl(locator);
        else if (locator != null && !locator.isEmpty()) booking.setLocator(locator);
    }

    public void setLocatorUrl(String locator) {
        this.locator = locator;
    }

    /** The payment a flow that has not attached it to the stored booking paid with (the carrier payment's). */
    public void setPayment(PaymentModel payment) {
        this.payment = payment;
    }

    @Override
    public Result<Void> call() {
        try {
            loadBooking();
            applyLocator();
            if (payment != null) booking.setPaymentInfo(payment);
            saveBooking();
            // Success carries no value. Any failure, including load or save, returns Header.
            return new Result<>(null);
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
