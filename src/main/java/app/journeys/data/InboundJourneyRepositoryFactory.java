package app.journeys.data;

import Oe.d_2;
import Oe.g_2;

import app.journeys.cache.JourneyCache;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiJourneyDataStore;

/**
 * Builds a new InboundJourneyRepository per get. The cache is resolved before the store.
 */
public final class InboundJourneyRepositoryFactory implements d_2<InboundJourneyRepository>
{
    private final g_2<JourneyCache>         cacheProvider;
    private final g_2<ApiJourneyDataStore> storeProvider;

    private InboundJourneyRepositoryFactory(g_2<JourneyCache> cacheProvider, g_2<ApiJourneyDataStore> storeProvider)
    {
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public InboundJourneyRepository get()
    {
        // Argument order matches the constructor: cache first, then store.
        return newInstance(this.cacheProvider.get(), this.storeProvider.get());
    }

    public static InboundJourneyRepositoryFactory create(g_2<JourneyCache> cacheProvider, g_2<ApiJourneyDataStore> storeProvider)
    {
        return new InboundJourneyRepositoryFactory(cacheProvider, storeProvider);
    }

    /**
     * Used by get. It can also be called directly with a cache and a store.
     */
    public static InboundJourneyRepository newInstance(JourneyCache cache, ApiJourneyDataStore store)
    {
        return new InboundJourneyRepository(cache, store);
    }
}
