package app.journeys.cache;

import app.booking.models.JourneyPair;
import app.cache.BaseCache;
import app.cache.Cache;

/**
 * The journey pairs found by the searches, stored by request key.
 */
public class JourneyCache extends BaseCache<JourneyPair> {

    public JourneyCache(Cache cache) {
        super(cache);
    }
}
