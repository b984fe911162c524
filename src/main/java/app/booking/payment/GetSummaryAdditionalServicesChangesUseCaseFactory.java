/*
 * Supplies GetSummaryAdditionalServicesChangesUseCase, built from a SummaryDataSource and a
 * BookingRepository. Each get resolves both providers and constructs a new use case, so no state
 * carries over between injections; whether the two repositories are shared depends on their own
 * providers.
 */
package app.booking.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.bookingpayment.gateway.SummaryDataSource;
import repository.BookingRepository;

public final class GetSummaryAdditionalServicesChangesUseCaseFactory implements Factory<GetSummaryAdditionalServicesChangesUseCase> {
    private final Provider<SummaryDataSource> repository;

    private final Provider<BookingRepository> bookingRepository;

    private GetSummaryAdditionalServicesChangesUseCaseFactory(Provider<SummaryDataSource> repository,
            Provider<BookingRepository> bookingRepository) {
        this.repository = repository;
        this.bookingRepository = bookingRepository;
    }

    public static GetSummaryAdditionalServicesChangesUseCaseFactory create(Provider<SummaryDataSource> repository,
            Provider<BookingRepository> bookingRepository) {
        return new GetSummaryAdditionalServicesChangesUseCaseFactory(repository, bookingRepository);
    }

    /**
     * Static, so the use case can be built from dependencies already resolved; the arguments are
     * passed through unchecked.
     */
    public static GetSummaryAdditionalServicesChangesUseCase provide(SummaryDataSource repository,
            BookingRepository bookingRepository) {
        return new GetSummaryAdditionalServicesChangesUseCase(repository, bookingRepository);
    }

    @Override
    public GetSummaryAdditionalServicesChangesUseCase get() {
        // The data source is resolved before the booking repository, in the constructor's
        // parameter order.
        return provide(repository.get(), bookingRepository.get());
    }
}
