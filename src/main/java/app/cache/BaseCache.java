package app.cache;

import app.net.exception.SessionException;

/**
 * Base implementation to easily manage caching of objects.
 */
public abstract class BaseCache<T> {

    protected Cache store;

    /**
     * Creates a new instance with the given cache storage.
     * 
     * @param store
     *            Cache storage where data must be saved into.
     */
    public BaseCache(Cache store) {
        this.store = store;
    }

    /**
     * Any exception from the store is caught and dropped, so callers get no signal that the key
     * may still be present.
     */
    public void remove(String key) {
        try {
            store.remove(key);
        } catch (Exception e) {
        }
    }

    /**
     * Tries to retrieve data from cache storage. Returns {@code null} if data cache does not exist.
     * 
     * @return Data instance if it exists in cache; {@code null} otherwise.
     * @throws SessionException
     *             if data exists in the cache but it cannot be retrieved.
     */
    public T get(String key) throws SessionException {
        // No type is passed. The result is cast unchecked to T, so a wrong type fails only where
        // the caller uses it.
        Object data = store.get(key, null);

        if (data != null) {
            return (T) data;
        } else {
            return null;
        }
    }

    /**
     * An error from the store reads the same as an absent key.
     */
    public boolean contains(String key) {
        try {
            return store.contains(key);
        } catch (Exception e) {
            return false;
        }
    }

    public void put(String key, T data) {
        try {
            store.put(key, data);
        } catch (Exception e) {
        }
    }
}
