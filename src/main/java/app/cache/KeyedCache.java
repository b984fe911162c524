package app.cache;

import app.client.AppModel;
import app.net.exception.SessionException;

/**
 * Base cache storing a single value under the key given by {@link #key()}.
 *
 */
public abstract class KeyedCache<T> {

    private final Cache store;

    public KeyedCache(Cache store) {
        this.store = store;
    }

    /**
     * Reads are typed as AppModel regardless of T; a stored value of another type fails the cast.
     */
    public AppModel get() throws SessionException {
        return (AppModel) store.get(key(), AppModel.class);
    }

    public synchronized void put(T data) throws SessionException {
        store.put(key(), data);
    }

    public abstract String key();
}
