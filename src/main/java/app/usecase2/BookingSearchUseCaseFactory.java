package app.usecase2;

import Oe.d_2;
import Oe.g_2;
import repository.BookingRepository;
import search.mapper.BookingSearchMapper;

/**
 * Each get() builds a new BookingSearchUseCase, so the state set by setInput is never shared
 * between callers.
 */
public final class BookingSearchUseCaseFactory implements d_2<BookingSearchUseCase> {
    private final g_2<app.journey2.BookingRepository> searchServiceProvider;
    private final g_2<BookingRepository> bookingRepositoryProvider;
    private final g_2<BookingSearchMapper> journeyMapperProvider;

    private BookingSearchUseCaseFactory
            (g_2<app.journey2.BookingRepository> searchServiceProvider,
             g_2<BookingRepository> bookingRepositoryProvider,
             g_2<BookingSearchMapper> journeyMapperProvider) {
        this.searchServiceProvider = searchServiceProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.journeyMapperProvider = journeyMapperProvider;
    }

    /**
     * Keeps the three sources as given; nothing is read until get().
     */
    public static BookingSearchUseCaseFactory create(g_2<app.journey2.BookingRepository> searchServiceProvider, g_2<BookingRepository> bookingRepositoryProvider, g_2<BookingSearchMapper> journeyMapperProvider) {
        return new BookingSearchUseCaseFactory(searchServiceProvider, bookingRepositoryProvider, journeyMapperProvider);
    }

    public static BookingSearchUseCase newInstance(app.journey2.BookingRepository searchService, BookingRepository bookingRepository, BookingSearchMapper journeySearchMapper) {
        return new BookingSearchUseCase(searchService, bookingRepository, journeySearchMapper);
    }

    @Override
    public BookingSearchUseCase get() {
        // Arguments go in constructor order: search source, repository, mapper.
        return newInstance(searchServiceProvider.get(), bookingRepositoryProvider.get(), journeyMapperProvider.get());
    }
}
