package app.di.purchase;

import Oe.d_2;
import Oe.g_2;

import app.cache.factory.PassengersNetService;
import app.passengers.store.PassengerStore;

/**
 * Produces FrecuencyPassengerRepository. The field names are swapped: service holds the
 * PassengerStore and repository holds the PassengersNetService. They are passed in that order.
 */
public final class PurchaseUseCaseFactory implements d_2<FrecuencyPassengerRepository> {
    private final g_2<PassengerStore> service;

    private final g_2<PassengersNetService> repository;

    private PurchaseUseCaseFactory(g_2<PassengerStore> service,
            g_2<PassengersNetService> repository) {
        this.service = service;
        this.repository = repository;
    }

    @Override
    public FrecuencyPassengerRepository get() {
        return provide(service.get(), repository.get());
    }

    public static PurchaseUseCaseFactory create(g_2<PassengerStore> service,
            g_2<PassengersNetService> repository) {
        return new PurchaseUseCaseFactory(service, repository);
    }

    public static FrecuencyPassengerRepository provide(PassengerStore service,
            PassengersNetService repository) {
        return new FrecuencyPassengerRepository(service, repository);
    }
}
