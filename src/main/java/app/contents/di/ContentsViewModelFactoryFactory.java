/*
 * Supplies ContentsViewModelFactory to Dagger: each get takes a ContentsAdapterFactory from its
 * provider and passes it, with the shared ContentsModule, to provideContentsService. That method
 * calls the module's provideContentsAdapter and rejects a null result. Being static, it lets code
 * outside the graph build the view-model factory the same way.
 */
package app.contents.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.provider2.ContentsAdapterFactory;
import app.provider2.ContentsViewModelFactory;

public final class ContentsViewModelFactoryFactory implements Factory<ContentsViewModelFactory>
{
    private final ContentsModule module;
    private final Provider<ContentsAdapterFactory> dependencyProvider;

    private ContentsViewModelFactoryFactory(ContentsModule module, Provider<ContentsAdapterFactory> dependencyProvider)
    {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ContentsViewModelFactory get()
    {
        return provideContentsService(this.module, this.dependencyProvider.get());
    }

    public static ContentsViewModelFactoryFactory create(ContentsModule module, Provider<ContentsAdapterFactory> dependencyProvider)
    {
        return new ContentsViewModelFactoryFactory(module, dependencyProvider);
    }

    /**
     * Used by get. The module's provideContentsAdapter result goes through checkNotNullFromProvides before it is
     * returned.
     */
    public static ContentsViewModelFactory provideContentsService(ContentsModule module, ContentsAdapterFactory dependency)
    {
        // A null from provideContentsAdapter becomes a NullPointerException here rather than an
        // injected null.
        return Preconditions.checkNotNullFromProvides(module.provideContentsAdapter(dependency));
    }
}
