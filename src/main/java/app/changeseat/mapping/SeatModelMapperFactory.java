/*
 * Dagger factory for SeatModelMapper that holds the passenger mapper provider and reads it each
 * time get builds a mapper.
 */
package app.changeseat.mapping;

import dagger.internal.Factory;
import dagger.internal.Provider;

import passengers.PassengerMapper;

public final class SeatModelMapperFactory implements Factory<SeatModelMapper> {
    private final Provider<PassengerMapper> passengerMapperProvider;

    private SeatModelMapperFactory(Provider<PassengerMapper> passengerMapperProvider) {
        this.passengerMapperProvider = passengerMapperProvider;
    }

    public static SeatModelMapperFactory create(Provider<PassengerMapper> passengerMapperProvider) {
        return new SeatModelMapperFactory(passengerMapperProvider);
    }

    public static SeatModelMapper newInstance(PassengerMapper passengerMapper) {
        return new SeatModelMapper(passengerMapper);
    }

    @Override
    public SeatModelMapper get() {
        // Each call builds a new SeatModelMapper from the provider's current value.
        return newInstance(passengerMapperProvider.get());
    }
}
