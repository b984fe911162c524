/*
 * Produces the AppComponent binding from a ResourceSource through the module's provideResources.
 * The module is fixed at create time, while the ResourceSource is resolved from its provider on
 * every get, so the module method runs once per request.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import resources.AppComponent;
import resources.ResourceSource;

public final class ProvideFareServiceFactory implements Factory<AppComponent> {
    private final AdditionalServicesChangesModule module;

    private final Provider<ResourceSource> resourceSourceProvider;

    private ProvideFareServiceFactory(AdditionalServicesChangesModule module,
                                      Provider<ResourceSource> resourceSourceProvider) {
        this.module = module;
        this.resourceSourceProvider = resourceSourceProvider;
    }

    public static ProvideFareServiceFactory create(AdditionalServicesChangesModule module,
                                                   Provider<ResourceSource> resourceSourceProvider) {
        return new ProvideFareServiceFactory(module, resourceSourceProvider);
    }

    public static AppComponent provide(AdditionalServicesChangesModule module,
                                       ResourceSource resourceSource) {
        // A null result from provideResources is rejected by checkNotNullFromProvides with an
        // exception.
        return Preconditions.checkNotNullFromProvides(module.provideResources(resourceSource));
    }

    @Override
    public AppComponent get() {
        return provide(module, resourceSourceProvider.get());
    }
}
