package app.usecase2;

import Oe.d_2;
import Oe.g_2;
import app.journey2.JourneyRepository;
import repository.BookingRepository;

/**
 * Each get() builds a new JourneyDetailUseCase, reading both dependencies from the held fields at
 * that moment.
 */
public final class JourneyDetailUseCaseFactory implements d_2<JourneyDetailUseCase> {
    private final g_2<JourneyRepository> journeyServiceProvider;
    private final g_2<BookingRepository> bookingRepositoryProvider;

    private JourneyDetailUseCaseFactory(g_2<JourneyRepository> journeyServiceProvider, g_2<BookingRepository> bookingRepositoryProvider) {
        this.journeyServiceProvider = journeyServiceProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    public static JourneyDetailUseCaseFactory create(g_2<JourneyRepository> journeyServiceProvider, g_2<BookingRepository> bookingRepositoryProvider) {
        return new JourneyDetailUseCaseFactory(journeyServiceProvider, bookingRepositoryProvider);
    }

    /**
     * Direct route for callers that already hold both dependencies.
     */
    public static JourneyDetailUseCase newInstance(JourneyRepository journeyService, BookingRepository bookingRepository) {
        return new JourneyDetailUseCase(journeyService, bookingRepository);
    }

    @Override
    public JourneyDetailUseCase get() {
        return newInstance(journeyServiceProvider.get(), bookingRepositoryProvider.get());
    }
}
