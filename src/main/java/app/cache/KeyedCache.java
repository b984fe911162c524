package app.cache;

import app.client.Client2;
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
     * Reads are typed as Client2 regardless of T; a stored value of another type fails the cast.
     */
    public Client2 get() throws SessionException {
        return (Client2) store.get(key(), Client2.class);
    }

    public synchronized void put(T data) throws SessionException {
        store.put(key(), data);
    }

    public abstract String key();
}
