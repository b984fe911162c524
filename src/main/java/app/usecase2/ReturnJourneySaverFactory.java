/*
 * Dagger factory for ReturnJourneySaver. create stores a provider of BookingRepository. Each get
 * fetches a repository from it and hands it to newInstance, which calls the saver's constructor
 * directly. No saver is kept between calls.
 */
package app.usecase2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.BookingRepository;

/**
 * Builds ReturnJourneySaver, not ReturnJourneyUseCase, which ReturnJourneyUseCaseFactory builds.
 * Each get() makes a new one from the repository it reads then.
 */
public final class ReturnJourneySaverFactory implements Factory<ReturnJourneySaver> {
    private final Provider<BookingRepository> bookingRepositoryProvider;

    private ReturnJourneySaverFactory(Provider<BookingRepository> bookingRepositoryProvider) {
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    public static ReturnJourneySaverFactory create(Provider<BookingRepository> bookingRepositoryProvider) {
        return new ReturnJourneySaverFactory(bookingRepositoryProvider);
    }

    public static ReturnJourneySaver newInstance(BookingRepository bookingRepository) {
        return new ReturnJourneySaver(bookingRepository);
    }

    @Override
    public ReturnJourneySaver get() {
        // The provider is asked on every call, so two savers share a repository only if the
        // provider returns the same one.
        return newInstance(bookingRepositoryProvider.get());
    }
}
