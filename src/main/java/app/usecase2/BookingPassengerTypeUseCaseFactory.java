package app.usecase2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.BookingRepository;

/**
 * Each get() builds a new BookingPassengerTypeUseCase, so its per-call booking and arguments are
 * never shared between callers.
 */
public final class BookingPassengerTypeUseCaseFactory implements Factory<BookingPassengerTypeUseCase> {
    private final Provider<BookingRepository> bookingRepositoryProvider;

    private BookingPassengerTypeUseCaseFactory(Provider<BookingRepository> bookingRepositoryProvider) {
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    public static BookingPassengerTypeUseCaseFactory create(Provider<BookingRepository> bookingRepositoryProvider) {
        return new BookingPassengerTypeUseCaseFactory(bookingRepositoryProvider);
    }

    public static BookingPassengerTypeUseCase newInstance(BookingRepository bookingRepository) {
        return new BookingPassengerTypeUseCase(bookingRepository);
    }

    @Override
    public BookingPassengerTypeUseCase get() {
        return newInstance(bookingRepositoryProvider.get());
    }
}
