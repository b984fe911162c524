/*
 * Dagger factory for ScreenTracker: create keeps a Cache provider, and each get builds a new
 * tracker over the Cache it returns.
 */
package modules.tracking;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.cache.Cache;

public final class ScreenTrackerFactory implements Factory<ScreenTracker>
{
    private final Provider<Cache> provider;

    private ScreenTrackerFactory(Provider<Cache> provider)
    {
        this.provider = provider;
    }

    @Override
    public ScreenTracker get()
    {
        return newInstance(this.provider.get());
    }

    public static ScreenTrackerFactory create(Provider<Cache> cacheProvider)
    {
        return new ScreenTrackerFactory(cacheProvider);
    }

    /**
     * Builds a tracker directly from a Cache, without a provider.
     */
    public static ScreenTracker newInstance(Cache cache)
    {
        return new ScreenTracker(cache);
    }
}
