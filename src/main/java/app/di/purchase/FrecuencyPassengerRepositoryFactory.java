/*
 * Builds a FrecuencyPassengerRepository straight from its constructor, with no module and no null
 * check on the result. get() resolves the PassengerStore provider and the PassengersNetService
 * provider, then provide() passes both values in that order. This factory checks neither value for
 * null.
 */
package app.di.purchase;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.cache.factory.PassengersNetService;
import app.passengers.store.PassengerStore;

/**
 * Produces FrecuencyPassengerRepository. The field names are swapped: service holds the
 * PassengerStore and repository holds the PassengersNetService. They are passed in that order.
 */
public final class FrecuencyPassengerRepositoryFactory implements Factory<FrecuencyPassengerRepository> {
    private final Provider<PassengerStore> service;

    private final Provider<PassengersNetService> repository;

    private FrecuencyPassengerRepositoryFactory(Provider<PassengerStore> service,
            Provider<PassengersNetService> repository) {
        this.service = service;
        this.repository = repository;
    }

    @Override
    public FrecuencyPassengerRepository get() {
        // Java evaluates arguments left to right, so the store provider always runs before the net
        // service provider.
        return provide(service.get(), repository.get());
    }

    public static FrecuencyPassengerRepositoryFactory create(Provider<PassengerStore> service,
            Provider<PassengersNetService> repository) {
        return new FrecuencyPassengerRepositoryFactory(service, repository);
    }

    public static FrecuencyPassengerRepository provide(PassengerStore service,
            PassengersNetService repository) {
        return new FrecuencyPassengerRepository(service, repository);
    }
}
