package app.usecase2;

import Oe.d_2;
import Oe.g_2;
import repository.BookingRepository;

/**
 * Builds ReturnJourneySaver, not ReturnJourneyUseCase, which ReturnJourneyUseCaseFactory2 builds.
 * Each get() makes a new one from the repository it reads then.
 */
public final class ReturnJourneyUseCaseFactory implements d_2<ReturnJourneySaver> {
    private final g_2<BookingRepository> bookingRepositoryProvider;

    private ReturnJourneyUseCaseFactory(g_2<BookingRepository> bookingRepositoryProvider) {
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    public static ReturnJourneyUseCaseFactory create(g_2<BookingRepository> bookingRepositoryProvider) {
        return new ReturnJourneyUseCaseFactory(bookingRepositoryProvider);
    }

    public static ReturnJourneySaver newInstance(BookingRepository bookingRepository) {
        return new ReturnJourneySaver(bookingRepository);
    }

    @Override
    public ReturnJourneySaver get() {
        return newInstance(bookingRepositoryProvider.get());
    }
}
