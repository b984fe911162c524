package app.usecase2;

import Oe.d_2;
import Oe.g_2;
import repository.BookingRepository;

/**
 * Each get() builds a new BookingPassengerTypeUseCase, so its per-call booking and arguments are
 * never shared between callers.
 */
public final class BookingPassengerTypeUseCaseFactory implements d_2<BookingPassengerTypeUseCase> {
    private final g_2<BookingRepository> bookingRepositoryProvider;

    private BookingPassengerTypeUseCaseFactory(g_2<BookingRepository> bookingRepositoryProvider) {
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    public static BookingPassengerTypeUseCaseFactory create(g_2<BookingRepository> bookingRepositoryProvider) {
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
