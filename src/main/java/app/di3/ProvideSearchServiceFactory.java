/*
 * Supplies AdditionalServicesRepository by handing an AdditionalServicesFacade to the module's
 * provideRepository. The facade comes from facadeProvider on each get, and the module set in
 * create is reused for every call. The static provide holds the actual construction, so get is
 * only a thin wrapper over it.
 */
package app.di3;

import app.additionalservices.repository.AdditionalServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import modules.additionalservices.AdditionalServicesFacade;

public final class ProvideSearchServiceFactory implements Factory<AdditionalServicesRepository> {
    private final AdditionalServicesChangesModule module;

    private final Provider<AdditionalServicesFacade> facadeProvider;

    private ProvideSearchServiceFactory(AdditionalServicesChangesModule module,
                                        Provider<AdditionalServicesFacade> facadeProvider) {
        this.module = module;
        this.facadeProvider = facadeProvider;
    }

    public static ProvideSearchServiceFactory create(AdditionalServicesChangesModule module,
                                                     Provider<AdditionalServicesFacade> facadeProvider) {
        return new ProvideSearchServiceFactory(module, facadeProvider);
    }

    public static AdditionalServicesRepository provide(AdditionalServicesChangesModule module,
                                                       AdditionalServicesFacade facade) {
        // Returns the module's result unchanged unless it is null, in which case
        // checkNotNullFromProvides throws.
        return Preconditions.checkNotNullFromProvides(module.provideRepository(facade));
    }

    @Override
    public AdditionalServicesRepository get() {
        return provide(module, facadeProvider.get());
    }
}
