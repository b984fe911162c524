package app.di3;

import adaptersource.AdapterSource;

import adapters.BaseAdapter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the BaseAdapter2 built by module.provideAdapter. Each get pulls a new AdapterSource
 * from its provider and calls the module again.
 */
public final class ProvideRepositoryFactory implements Factory<BaseAdapter2> {
    private final AdditionalServicesChangesModule module;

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

    public static BaseAdapter2 provide(AdditionalServicesChangesModule module,
                                       AdapterSource adapterSource) {
        // A null from provideAdapter throws NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideAdapter(adapterSource));
    }

    @Override
    public BaseAdapter2 get() {
        return provide(module, adapterSourceProvider.get());
    }
}
