package modules.tracking;

import Oe.d_2;
import Oe.g_2;

import app.cache.Cache;

/**
 * get builds a new tracker on each call, taking the cache from the provider every time.
 */
public final class ScreenTrackerFactory implements d_2<ScreenTracker>
{
    private final g_2<Cache> provider;

    private ScreenTrackerFactory(g_2<Cache> provider)
    {
        this.provider = provider;
    }

    @Override
    public ScreenTracker get()
    {
        return newInstance(this.provider.get());
    }

    public static ScreenTrackerFactory create(g_2<Cache> cacheProvider)
    {
        return new ScreenTrackerFactory(cacheProvider);
    }

    /**
     * Used by get. It can also be called directly with a cache in hand.
     */
    public static ScreenTracker newInstance(Cache cache)
    {
        return new ScreenTracker(cache);
    }
}
