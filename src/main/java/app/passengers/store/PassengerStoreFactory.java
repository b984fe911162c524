/*
 * Injection factory that builds a new PassengerStore on each get from the PassengerMapper
 * currently resolved by mapperProvider. provide holds the construction, so it can be called
 * without the factory.
 */
package app.passengers.store;

import dagger.internal.Factory;
import dagger.internal.Provider;

import passengermappers.PassengerMapper;

public final class PassengerStoreFactory implements Factory<PassengerStore> {
    private final Provider<PassengerMapper> mapperProvider;

    private PassengerStoreFactory(Provider<PassengerMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static PassengerStoreFactory create(Provider<PassengerMapper> mapperProvider) {
        return new PassengerStoreFactory(mapperProvider);
    }

    public static PassengerStore provide(PassengerMapper mapper) {
        return new PassengerStore(mapper);
    }

    @Override
    public PassengerStore get() {
        return provide(mapperProvider.get());
    }
}
