/*
 * Builds a BookingSummaryTask from three dependencies: a SummaryBookingFetcher, a
 * BookingRepository and a SessionRepository. create stores the three Providers. get() resolves
 * each of them on every call and hands the results to provide. In this file provide is the one
 * place the task constructor runs, so each get() returns a new task.
 */
package app.booking.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.bookingpayment.factories.SummaryBookingFetcher;
import app.session.SessionRepository;
import repository.BookingRepository;

public final class BookingSummaryTaskFactory implements Factory<BookingSummaryTask> {
    private final Provider<SummaryBookingFetcher> gateway;

    private final Provider<BookingRepository> bookingRepository;

    private final Provider<SessionRepository> paymentSettings;

    private BookingSummaryTaskFactory(Provider<SummaryBookingFetcher> gateway,
            Provider<BookingRepository> bookingRepository,
            Provider<SessionRepository> paymentSettings) {
        this.gateway = gateway;
        this.bookingRepository = bookingRepository;
        this.paymentSettings = paymentSettings;
    }

    public static BookingSummaryTaskFactory create(Provider<SummaryBookingFetcher> gateway,
            Provider<BookingRepository> bookingRepository,
            Provider<SessionRepository> paymentSettings) {
        return new BookingSummaryTaskFactory(gateway, bookingRepository, paymentSettings);
    }

    /**
     * Argument order matters: the fetcher, the booking repository and the session repository reach
     * the task constructor in that same positional order.
     */
    public static BookingSummaryTask provide(SummaryBookingFetcher gateway,
            BookingRepository bookingRepository, SessionRepository paymentSettings) {
        return new BookingSummaryTask(gateway, bookingRepository, paymentSettings);
    }

    @Override
    public BookingSummaryTask get() {
        return provide(gateway.get(), bookingRepository.get(), paymentSettings.get());
    }
}
