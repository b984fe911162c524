/*
 * Injection factory for AddInsuranceTask. Each get resolves a BookingRepository and an
 * AdditionalServiceResolver and constructs a new task with them. The task keeps its loaded booking
 * and service in fields between steps, so separate instances keep each run's state apart.
 */
package app.lorsavia;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.additionalservices.repository.AdditionalServiceResolver;

import repository.BookingRepository;

public final class AddInsuranceTaskFactory implements Factory<AddInsuranceTask> {
    private final Provider<BookingRepository> repositoryProvider;

    private final Provider<AdditionalServiceResolver> serviceSourceProvider;

    private AddInsuranceTaskFactory(Provider<BookingRepository> repositoryProvider,
                                    Provider<AdditionalServiceResolver> serviceSourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceSourceProvider = serviceSourceProvider;
    }

    public static AddInsuranceTaskFactory create(Provider<BookingRepository> repositoryProvider,
                                                 Provider<AdditionalServiceResolver> serviceSourceProvider) {
        return new AddInsuranceTaskFactory(repositoryProvider, serviceSourceProvider);
    }

    public static AddInsuranceTask provide(BookingRepository bookingRepository,
                                           AdditionalServiceResolver serviceSource) {
        // Plain constructor call, with none of the null check the module-backed factories apply.
        return new AddInsuranceTask(bookingRepository, serviceSource);
    }

    @Override
    public AddInsuranceTask get() {
        return provide(repositoryProvider.get(), serviceSourceProvider.get());
    }
}
