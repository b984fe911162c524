/*
 * Dagger factory for CachedJourneyRepository: create keeps the two providers, and every get pulls
 * a cache and a store from them and builds a new repository.
 */
package app.journeys.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.journeys.cache.JourneyCache;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiJourneyDataStore;

public final class CachedJourneyRepositoryFactory implements Factory<CachedJourneyRepository>
{
    private final Provider<JourneyCache>         cacheProvider;
    private final Provider<ApiJourneyDataStore> storeProvider;

    private CachedJourneyRepositoryFactory(Provider<JourneyCache> cacheProvider, Provider<ApiJourneyDataStore> storeProvider)
    {
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public CachedJourneyRepository get()
    {
        // Arguments are evaluated left to right, so the cache provider is queried before the store
        // provider. Each call constructs a new repository, whose constructor removes the fixed
        // journey key from that cache.
        return newInstance(this.cacheProvider.get(), this.storeProvider.get());
    }

    public static CachedJourneyRepositoryFactory create(Provider<JourneyCache> cacheProvider, Provider<ApiJourneyDataStore> storeProvider)
    {
        return new CachedJourneyRepositoryFactory(cacheProvider, storeProvider);
    }

    public static CachedJourneyRepository newInstance(JourneyCache cache, ApiJourneyDataStore store)
    {
        return new CachedJourneyRepository(cache, store);
    }
}
