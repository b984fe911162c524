package app.usecase2;

import Oe.d_2;
import Oe.g_2;
import repository.BookingRepository;

/**
 * Builds ReturnJourneyUseCase, while ReturnJourneyUseCaseFactory builds ReturnJourneySaver. Each
 * get() makes a new one from the repository it reads then.
 */
public final class ReturnJourneyUseCaseFactory2 implements d_2<ReturnJourneyUseCase> {
    private final g_2<BookingRepository> bookingRepositoryProvider;

    private ReturnJourneyUseCaseFactory2(g_2<BookingRepository> bookingRepositoryProvider) {
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    public static ReturnJourneyUseCaseFactory2 create(g_2<BookingRepository> bookingRepositoryProvider) {
        return new ReturnJourneyUseCaseFactory2(bookingRepositoryProvider);
    }

    public static ReturnJourneyUseCase newInstance(BookingRepository bookingRepository) {
        return new ReturnJourneyUseCase(bookingRepository);
    }

    @Override
    public ReturnJourneyUseCase get() {
        return newInstance(bookingRepositoryProvider.get());
    }
}
