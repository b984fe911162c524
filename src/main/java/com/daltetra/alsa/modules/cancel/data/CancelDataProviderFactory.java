/*
 * Dagger factory for CancelDataProvider that holds providers for the config accessor and the
 * mapper. Each get resolves both and builds a new instance through newInstance.
 */
package com.daltetra.alsa.modules.cancel.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mappers.SearchParamsMapper;
import app.config.ConfigAccessor;

public final class CancelDataProviderFactory implements Factory<CancelDataProvider>
{

    private final Provider<ConfigAccessor> bookingComponentProvider;
    private final Provider<SearchParamsMapper> cancelFactoryProvider;

    private CancelDataProviderFactory(
        Provider<ConfigAccessor> bookingComponentProvider,
        Provider<SearchParamsMapper> cancelFactoryProvider
    )
    {
        this.bookingComponentProvider = bookingComponentProvider;
        this.cancelFactoryProvider = cancelFactoryProvider;
    }

    public static CancelDataProviderFactory create(
        Provider<ConfigAccessor> bookingComponentProvider,
        Provider<SearchParamsMapper> cancelFactoryProvider
    )
    {
        return new CancelDataProviderFactory(bookingComponentProvider, cancelFactoryProvider);
    }

    /**
     * Can reach CancelDataProvider's package-private constructor because both classes share this
     * package.
     */
    public static CancelDataProvider newInstance(ConfigAccessor bookingComponent, SearchParamsMapper cancelFactory)
    {
        return new CancelDataProvider(bookingComponent, cancelFactory);
    }

    @Override
    public CancelDataProvider get()
    {
        // Returns a new provider on each call; any sharing depends on how the two providers are
        // scoped.
        return newInstance(bookingComponentProvider.get(), cancelFactoryProvider.get());
    }

}
