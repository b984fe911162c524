/*
 * Supplies JourneyDetailUseCase instances, each built on whatever journey repository and booking
 * repository the two providers return when get() runs.
 */
package app.usecase2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.journey2.JourneyRepository;
import repository.BookingRepository;

public final class JourneyDetailUseCaseFactory implements Factory<JourneyDetailUseCase> {
    /**
     * The journey repository comes from app.journey2 and is queried by journey id. The booking
     * repository is the source of the current booking the use case reads.
     */
    private final Provider<JourneyRepository> journeyServiceProvider;
    private final Provider<BookingRepository> bookingRepositoryProvider;

    private JourneyDetailUseCaseFactory(Provider<JourneyRepository> journeyServiceProvider, Provider<BookingRepository> bookingRepositoryProvider) {
        this.journeyServiceProvider = journeyServiceProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    public static JourneyDetailUseCaseFactory create(Provider<JourneyRepository> journeyServiceProvider, Provider<BookingRepository> bookingRepositoryProvider) {
        return new JourneyDetailUseCaseFactory(journeyServiceProvider, bookingRepositoryProvider);
    }

    public static JourneyDetailUseCase newInstance(JourneyRepository journeyService, BookingRepository bookingRepository) {
        return new JourneyDetailUseCase(journeyService, bookingRepository);
    }

    @Override
    public JourneyDetailUseCase get() {
        // newInstance can also be called directly with ready dependencies, skipping both
        // providers.
        return newInstance(journeyServiceProvider.get(), bookingRepositoryProvider.get());
    }
}
