package app.cache;

import app.net.exception.SessionException;

/**
 * Caching abstraction used to store the application data.
 * 
 */
public interface Cache {

    /**
     * Saves the specified {@code value} into the cache using the provided {@code key}.
     * 
     * @param key
     *            the key uniquely identifying the value
     * @param value
     *            the value instance to be saved.
     * @throws SessionException
     *             if the value cannot be stored.
     */
    void put(String key, Object value) throws SessionException;

    /**
     * Removes a value for the given key.
     * 
     * @param key
     *            the key uniquely identifying the value
     */
    void remove(String key) throws SessionException;

    /**
     * Gets the value associated with the specified key.
     * 
     * @param key
     *            the key uniquely identifying the value
     * @param type
     *            the expected type of the value
     * @return the value associated with the specified key or {@code null} if there is no value for such key.
     */
    Object get(String key, Class type) throws SessionException;

    /**
     * Clears all cached values.
     */
    void clear() throws SessionException;

    /**
     * Check if a key exists in the cache.
     * 
     * @param key
     *            the key uniquely identifying the value
     * @return {@code true} if a value exists for the key
     */
    boolean contains(String key);
}
