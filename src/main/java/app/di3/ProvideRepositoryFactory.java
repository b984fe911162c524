/*
 * Feeds an AdapterSource into the module's provideAdapter to yield a VisitableAdapter for
 * injection. create captures the module and the provider. provide is static, so callers already
 * holding both values can skip the provider, and get just combines the two.
 */
package app.di3;

import adaptersource.AdapterSource;

import adapters.VisitableAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the VisitableAdapter built by module.provideAdapter. Each get pulls a new AdapterSource
 * from its provider and calls the module again.
 */
public final class ProvideRepositoryFactory implements Factory<VisitableAdapter> {
    private final AdditionalServicesChangesModule module;

    /**
     * Only the provider is held, so the AdapterSource is not resolved at construction time.
     */
    private final Provider<AdapterSource> adapterSourceProvider;

    private ProvideRepositoryFactory(AdditionalServicesChangesModule module,
                                     Provider<AdapterSource> adapterSourceProvider) {
        this.module = module;
        this.adapterSourceProvider = adapterSourceProvider;
    }

    public static ProvideRepositoryFactory create(AdditionalServicesChangesModule module,
                                                  Provider<AdapterSource> adapterSourceProvider) {
        return new ProvideRepositoryFactory(module, adapterSourceProvider);
    }

    public static VisitableAdapter provide(AdditionalServicesChangesModule module,
                                       AdapterSource adapterSource) {
        // checkNotNullFromProvides makes a null adapter from the module fail at once with an
        // exception.
        return Preconditions.checkNotNullFromProvides(module.provideAdapter(adapterSource));
    }

    @Override
    public VisitableAdapter get() {
        return provide(module, adapterSourceProvider.get());
    }
}
