/*
 * A dependency-injection factory that hands out the CancelRepository built by
 * AdditionalServicesChangesModule from a BookingRepository. create stores the module and the
 * provider. get resolves the repository and passes it to the static provide, which the generated
 * graph can also call directly when it already holds the dependency.
 */
package app.di3;

import tracking.CancelRepository;

import repository.BookingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the CancelRepository from module.provideCancelRepository. It fetches the
 * BookingRepository on every get and caches no result.
 */
public final class ProvideCancelServiceFactory implements Factory<CancelRepository> {
    private final AdditionalServicesChangesModule module;

    /**
     * Stored unresolved; nothing is pulled from it until get runs.
     */
    private final Provider<BookingRepository> cancelDataProvider;

    private ProvideCancelServiceFactory(AdditionalServicesChangesModule module,
                                        Provider<BookingRepository> cancelDataProvider) {
        this.module = module;
        this.cancelDataProvider = cancelDataProvider;
    }

    public static ProvideCancelServiceFactory create(AdditionalServicesChangesModule module,
                                                     Provider<BookingRepository> cancelDataProvider) {
        return new ProvideCancelServiceFactory(module, cancelDataProvider);
    }

    public static CancelRepository provide(AdditionalServicesChangesModule module,
                                           BookingRepository dataProvider) {
        // checkNotNullFromProvides throws if the module method returns null, so a null binding
        // fails here rather than later where it is used.
        return Preconditions.checkNotNullFromProvides(module.provideCancelRepository(dataProvider));
    }

    @Override
    public CancelRepository get() {
        return provide(module, cancelDataProvider.get());
    }
}
