/*
 * Dagger factory for BookingSaver. create wraps a provider of BookingRepository. Each get asks
 * that provider for a repository and passes it to newInstance, which calls the saver's constructor
 * directly.
 */
package app.usecase2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.BookingRepository;

/**
 * Each get() returns a new BookingSaver, reading the repository from the held field at that
 * moment.
 */
public final class BookingSaverFactory implements Factory<BookingSaver> {
    private final Provider<BookingRepository> bookingRepositoryProvider;

    private BookingSaverFactory(Provider<BookingRepository> bookingRepositoryProvider) {
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    public static BookingSaverFactory create(Provider<BookingRepository> bookingRepositoryProvider) {
        return new BookingSaverFactory(bookingRepositoryProvider);
    }

    /**
     * Builds the saver without a provider; get delegates here with the repository it just fetched.
     */
    public static BookingSaver newInstance(BookingRepository bookingRepository) {
        return new BookingSaver(bookingRepository);
    }

    @Override
    public BookingSaver get() {
        return newInstance(bookingRepositoryProvider.get());
    }
}
