/*
 * Dagger factory for BookingStorage. It keeps a cache provider, and each get() builds a new
 * BookingStorage around whatever cache the provider returns at that moment.
 */
package app.booking.storage;

import app.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingStorageFactory implements Factory<BookingStorage> {

    private final Provider<Cache> provider;

    private BookingStorageFactory(Provider<Cache> provider) {
        this.provider = provider;
    }

    public static BookingStorageFactory create(
            Provider<Cache> provider) {
        return new BookingStorageFactory(provider);
    }

    public static BookingStorage newInstance(Cache dataStore) {
        return new BookingStorage(dataStore);
    }

    public BookingStorage get() {
        // Asks the provider on every call, so repeated get() calls return distinct storage
        // objects.
        return newInstance(provider.get());
    }
}
