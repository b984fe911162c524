package app.contents.di;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.provider2.ContentsAdapterFactory;
import app.provider2.ContentsViewModelFactory;

/**
 * Builds a ContentsViewModelFactory from the module and a ContentsAdapterFactory.
 */
public final class ContentsServiceFactory implements d_2<ContentsViewModelFactory>
{
    private final ContentsModule module;
    private final g_2<ContentsAdapterFactory> dependencyProvider;

    private ContentsServiceFactory(ContentsModule module, g_2<ContentsAdapterFactory> dependencyProvider)
    {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Resolves the dependency on every call, then goes through the static method.
     */
    @Override
    public ContentsViewModelFactory get()
    {
        return provideContentsService(this.module, this.dependencyProvider.get());
    }

    public static ContentsServiceFactory create(ContentsModule module, g_2<ContentsAdapterFactory> dependencyProvider)
    {
        return new ContentsServiceFactory(module, dependencyProvider);
    }

    /**
     * Used by get. The module's provideContentsAdapter result goes through f_2.e before it is
     * returned.
     */
    public static ContentsViewModelFactory provideContentsService(ContentsModule module, ContentsAdapterFactory dependency)
    {
        return f_2.e(module.provideContentsAdapter(dependency));
    }
}
