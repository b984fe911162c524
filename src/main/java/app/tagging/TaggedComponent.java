package app.tagging;

import app.bus.response.BusResponse;
import app.cache.BaseCache;
import app.cache.Cache;

/**
 * Cache-backed holder for BusResponse values; all behaviour comes from BaseCache.
 */
public class TaggedComponent extends BaseCache<BusResponse> {
    private final String className = TaggedComponent.class.getCanonicalName();

    public TaggedComponent(Cache cache) {
        super(cache);
    }
}
