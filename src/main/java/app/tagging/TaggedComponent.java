package app.tagging;

import app.bus.response.BusResponse;
import app.cache.BaseCache;
import app.cache.Cache;
import app.net.exception.SessionException;

/**
 * Cache-backed holder for BusResponse values; BaseCache does the rest.
 */
public class TaggedComponent extends BaseCache<BusResponse> {
    private final String className = TaggedComponent.class.getCanonicalName();

    public TaggedComponent(Cache cache) {
        super(cache);
    }

    /** Read back as the BusResponse it holds: the store's JSON converter needs the type (BaseCache passes none). */
    @Override
    public BusResponse get(String key) throws SessionException {
        return (BusResponse) store.get(key, BusResponse.class);
    }
}
