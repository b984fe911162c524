package app.usecase2;

import Oe.d_2;
import Oe.g_2;
import repository.BookingRepository;

/**
 * Each get() returns a new BookingSaver, reading the repository from the held field at that
 * moment.
 */
public final class PassengerFactory implements d_2<BookingSaver> {
    private final g_2<BookingRepository> bookingRepositoryProvider;

    private PassengerFactory(g_2<BookingRepository> bookingRepositoryProvider) {
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    public static PassengerFactory create(g_2<BookingRepository> bookingRepositoryProvider) {
        return new PassengerFactory(bookingRepositoryProvider);
    }

    public static BookingSaver newInstance(BookingRepository bookingRepository) {
        return new BookingSaver(bookingRepository);
    }

    @Override
    public BookingSaver get() {
        return newInstance(bookingRepositoryProvider.get());
    }
}
