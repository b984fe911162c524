/*
 * Each get pulls one value from each provider, in the order error mapper, API service, travel
 * cache, and passes them to newInstance, which constructs a new TravelNetService; the factory
 * keeps no built instance. The private constructor leaves create as the only way to obtain the
 * factory.
 */
package app.travel.cache;

import dagger.internal.Factory;
import dagger.internal.Provider;

import travelcache.TravelCache;

import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;

/**
 * Dagger factory for TravelNetService, built from an ApiErrorMapper, an AlsaApiService and a
 * TravelCache.
 */
public final class TravelCacheFactory implements Factory<TravelNetService> {
    /**
     * The three providers are fixed at construction, and each get asks them afresh; whether they
     * hand out shared or new objects is decided by the providers, not here.
     */
    private final Provider<ApiErrorMapper> errorMapperProvider;
    private final Provider<AlsaApiService> apiServiceProvider;
    private final Provider<TravelCache> travelCacheProvider;

    private TravelCacheFactory(Provider<ApiErrorMapper> errorMapperProvider, Provider<AlsaApiService> apiServiceProvider, Provider<TravelCache> travelCacheProvider) {
        this.errorMapperProvider = errorMapperProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.travelCacheProvider = travelCacheProvider;
    }

    public static TravelCacheFactory create(Provider<ApiErrorMapper> errorMapperProvider, Provider<AlsaApiService> apiServiceProvider, Provider<TravelCache> travelCacheProvider) {
        return new TravelCacheFactory(errorMapperProvider, apiServiceProvider, travelCacheProvider);
    }

    /**
     * newInstance keeps the argument order of the TravelNetService constructor, so direct callers
     * must pass mapper, service and cache in that order.
     */
    public static TravelNetService newInstance(ApiErrorMapper errorMapper, AlsaApiService apiService, TravelCache travelCache) {
        return new TravelNetService(errorMapper, apiService, travelCache);
    }

    @Override
    public TravelNetService get() {
        return newInstance(this.errorMapperProvider.get(), this.apiServiceProvider.get(), this.travelCacheProvider.get());
    }
}
