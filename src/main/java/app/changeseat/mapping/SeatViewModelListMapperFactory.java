/*
 * Dagger factory for SeatViewModelListMapper that reads the seat mapper provider each time get
 * builds a list mapper.
 */
package app.changeseat.mapping;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeatViewModelListMapperFactory implements Factory<SeatViewModelListMapper> {
    private final Provider<SeatModelMapper> seatMapperProvider;

    private SeatViewModelListMapperFactory(Provider<SeatModelMapper> seatMapperProvider) {
        this.seatMapperProvider = seatMapperProvider;
    }

    public static SeatViewModelListMapperFactory create(Provider<SeatModelMapper> seatMapperProvider) {
        return new SeatViewModelListMapperFactory(seatMapperProvider);
    }

    public static SeatViewModelListMapper newInstance(SeatModelMapper seatMapper) {
        return new SeatViewModelListMapper(seatMapper);
    }

    @Override
    public SeatViewModelListMapper get() {
        // Each call builds a new list mapper, with its own empty corridor record.
        return newInstance(seatMapperProvider.get());
    }
}
