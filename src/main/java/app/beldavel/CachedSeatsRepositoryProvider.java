/*
 * Dagger factory that builds a CachedSeatsRepository from injected providers for the cache and the
 * bus service. Each get call asks both providers for instances and constructs a new repository,
 * whose constructor clears the cached bus details.
 */
package app.beldavel;

import app.bus.BusService;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.tagging.TaggedComponent;

public final class CachedSeatsRepositoryProvider implements Factory<CachedSeatsRepository> {

    private final Provider<TaggedComponent> cache;
    private final Provider<BusService> api;

    private CachedSeatsRepositoryProvider(Provider<TaggedComponent> cacheProvider, Provider<BusService> apiProvider) {
        this.cache = cacheProvider;
        this.api = apiProvider;
    }

    public static CachedSeatsRepositoryProvider of(Provider<TaggedComponent> cacheProvider, Provider<BusService> apiProvider) {
        return new CachedSeatsRepositoryProvider(cacheProvider, apiProvider);
    }

    /**
     * Static path for callers that already hold both dependencies.
     */
    public static CachedSeatsRepository create(TaggedComponent cache, BusService api) {
        return new CachedSeatsRepository(cache, api);
    }

    @Override
    public CachedSeatsRepository get() {
        return create(cache.get(), api.get());
    }
}
