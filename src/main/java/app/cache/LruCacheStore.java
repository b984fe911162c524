package app.cache;

import android.util.LruCache;

import app.net.exception.SessionException;

/**
 * Implementation of {@link Cache} that caches data in the Android's LRU memory.
 * 
 */
public class LruCacheStore implements Cache {

    /** LRU cache. */
    private LruCache<String, Object> cache;

    /**
     * Creates a new instance managing the cache with the given {@code maxSize}.
     * 
     * @param maxSize
     *            Maximum number of elements that can be cached at the same time.
     */
    public LruCacheStore(int maxSize) {
        // sizeOf is not overridden, so every entry counts as 1 and maxSize is an entry count.
        cache = new LruCache<>(maxSize);
    }

    @Override
    public void remove(String key) throws SessionException {
        cache.remove(key);
    }

    @Override
    public void put(String key, Object value) throws SessionException {
        cache.put(key, value);
    }

    @Override
    public Object get(String key, Class type) throws SessionException {
        return cache.get(key);
    }

    @Override
    public void clear() throws SessionException {
        cache.evictAll();
    }

    @Override
    public boolean contains(String key) {
        // LruCache rejects null values on put, so a non-null get means the key is present. This
        // lookup also marks the entry as most recently used.
        return cache.get(key) != null;
    }
}
