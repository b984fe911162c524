/*
 * Supplies CountStorage backed by a Cache: each get resolves the Cache provider and builds a new
 * CountStorage around it.
 */
package app.booking.storage;

import app.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountStorageFactory implements Factory<CountStorage> {

    private final Provider<Cache> dataStoreProvider;

    private CountStorageFactory(Provider<Cache> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    public static CountStorageFactory create(Provider<Cache> dataStoreProvider) {
        return new CountStorageFactory(dataStoreProvider);
    }

    /**
     * Static, so a CountStorage can be built from a Cache already at hand.
     */
    public static CountStorage newInstance(Cache dataStore) {
        return new CountStorage(dataStore);
    }

    public CountStorage get() {
        return newInstance(dataStoreProvider.get());
    }
}
