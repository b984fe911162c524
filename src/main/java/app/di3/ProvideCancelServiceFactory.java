package app.di3;

import cancellation.CancelRepository;

import com.daltetra.alsa.modules.cancel.data.CancelDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the CancelRepository from module.provideCancelRepository. It fetches the
 * CancelDataProvider on every get and caches no result.
 */
public final class ProvideCancelServiceFactory implements Factory<CancelRepository> {
    private final AdditionalServicesChangesModule module;

    private final Provider<CancelDataProvider> cancelDataProvider;

    private ProvideCancelServiceFactory(AdditionalServicesChangesModule module,
                                        Provider<CancelDataProvider> cancelDataProvider) {
        this.module = module;
        this.cancelDataProvider = cancelDataProvider;
    }

    public static ProvideCancelServiceFactory create(AdditionalServicesChangesModule module,
                                                     Provider<CancelDataProvider> cancelDataProvider) {
        return new ProvideCancelServiceFactory(module, cancelDataProvider);
    }

    public static CancelRepository provide(AdditionalServicesChangesModule module,
                                           CancelDataProvider dataProvider) {
        // A null repository throws NullPointerException here rather than being handed to
        // consumers.
        return Preconditions.checkNotNullFromProvides(module.provideCancelRepository(dataProvider));
    }

    @Override
    public CancelRepository get() {
        return provide(module, cancelDataProvider.get());
    }
}
