/*
 * Supplies BookingSearchUseCase instances, holding one provider for each of its three dependencies
 * and reading all three on every get().
 */
package app.usecase2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.BookingRepository;
import search.mapper.BookingSearchMapper;

public final class BookingSearchUseCaseFactory implements Factory<BookingSearchUseCase> {
    /**
     * The app.journey2 BookingRepository serves as the search service and is distinct from the
     * imported repository.BookingRepository, which stores the booking. The two share a simple
     * name, so this one is written fully qualified.
     */
    private final Provider<app.journey2.BookingRepository> searchServiceProvider;
    private final Provider<BookingRepository> bookingRepositoryProvider;
    private final Provider<BookingSearchMapper> journeyMapperProvider;

    private BookingSearchUseCaseFactory
            (Provider<app.journey2.BookingRepository> searchServiceProvider,
             Provider<BookingRepository> bookingRepositoryProvider,
             Provider<BookingSearchMapper> journeyMapperProvider) {
        this.searchServiceProvider = searchServiceProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.journeyMapperProvider = journeyMapperProvider;
    }

    public static BookingSearchUseCaseFactory create(Provider<app.journey2.BookingRepository> searchServiceProvider, Provider<BookingRepository> bookingRepositoryProvider, Provider<BookingSearchMapper> journeyMapperProvider) {
        return new BookingSearchUseCaseFactory(searchServiceProvider, bookingRepositoryProvider, journeyMapperProvider);
    }

    public static BookingSearchUseCase newInstance(app.journey2.BookingRepository searchService, BookingRepository bookingRepository, BookingSearchMapper journeySearchMapper) {
        return new BookingSearchUseCase(searchService, bookingRepository, journeySearchMapper);
    }

    @Override
    public BookingSearchUseCase get() {
        // Arguments follow the constructor order: search service, booking repository, mapper.
        // Swapping the two repository providers would not compile, since their types differ.
        return newInstance(searchServiceProvider.get(), bookingRepositoryProvider.get(), journeyMapperProvider.get());
    }
}
