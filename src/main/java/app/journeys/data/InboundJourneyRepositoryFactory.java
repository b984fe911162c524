/*
 * Dagger factory for InboundJourneyRepository: create stores a cache provider and a store
 * provider, and get asks each for an instance and builds a new repository per call.
 */
package app.journeys.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.journeys.cache.JourneyCache;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiJourneyDataStore;

public final class InboundJourneyRepositoryFactory implements Factory<InboundJourneyRepository>
{
    private final Provider<JourneyCache>         cacheProvider;
    private final Provider<ApiJourneyDataStore> storeProvider;

    private InboundJourneyRepositoryFactory(Provider<JourneyCache> cacheProvider, Provider<ApiJourneyDataStore> storeProvider)
    {
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public InboundJourneyRepository get()
    {
        return newInstance(this.cacheProvider.get(), this.storeProvider.get());
    }

    public static InboundJourneyRepositoryFactory create(Provider<JourneyCache> cacheProvider, Provider<ApiJourneyDataStore> storeProvider)
    {
        return new InboundJourneyRepositoryFactory(cacheProvider, storeProvider);
    }

    /**
     * Used by get and callable directly when the cache and store are already at hand; it only
     * forwards both to the constructor.
     */
    public static InboundJourneyRepository newInstance(JourneyCache cache, ApiJourneyDataStore store)
    {
        return new InboundJourneyRepository(cache, store);
    }
}
