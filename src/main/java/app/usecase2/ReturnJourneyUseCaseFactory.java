/*
 * Supplies ReturnJourneyUseCase instances for injection. create wraps the booking repository
 * provider, and newInstance lets callers build a use case straight from a repository without any
 * provider.
 */
package app.usecase2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.BookingRepository;

/**
 * Builds ReturnJourneyUseCase, while ReturnJourneySaverFactory builds ReturnJourneySaver. Each
 * get() makes a new one from the repository it reads then.
 */
public final class ReturnJourneyUseCaseFactory implements Factory<ReturnJourneyUseCase> {
    /**
     * The provider is read on every get() rather than once, so its own scoping decides whether use
     * cases share a repository.
     */
    private final Provider<BookingRepository> bookingRepositoryProvider;

    private ReturnJourneyUseCaseFactory(Provider<BookingRepository> bookingRepositoryProvider) {
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    public static ReturnJourneyUseCaseFactory create(Provider<BookingRepository> bookingRepositoryProvider) {
        return new ReturnJourneyUseCaseFactory(bookingRepositoryProvider);
    }

    public static ReturnJourneyUseCase newInstance(BookingRepository bookingRepository) {
        return new ReturnJourneyUseCase(bookingRepository);
    }

    @Override
    public ReturnJourneyUseCase get() {
        return newInstance(bookingRepositoryProvider.get());
    }
}
