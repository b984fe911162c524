/*
 * KeyedCache of an AppModel over the supplied Cache, always using the fixed SCREEN_NAME as its
 * key.
 */
package modules.tracking;

import app.cache.Cache;
import app.cache.KeyedCache;
import app.client.AppModel;

public class ScreenTracker extends KeyedCache<AppModel>
{
    public ScreenTracker(Cache cache)
    {
        super(cache);
    }

    public static final String SCREEN_NAME = "a6.a";

    @Override public String key()
    {
        return SCREEN_NAME;
    }
}
