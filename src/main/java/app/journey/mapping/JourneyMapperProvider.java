/*
 * Supplies JourneyMapper instances for injection. Three Providers are kept, one each for
 * FareMapper, LegMapper and BusCharacteristicMapper; each get call pulls one dependency from every
 * Provider and passes them, in that order, to newInstance, which builds a new JourneyMapper.
 */
package app.journey.mapping;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JourneyMapperProvider implements Factory<JourneyMapper> {
	private final Provider<FareMapper> fareMapperProvider;

	private final Provider<LegMapper> legMapperProvider;

	private final Provider<BusCharacteristicMapper> busCharacteristicMapperProvider;

	private JourneyMapperProvider(Provider<FareMapper> fareMapperProvider, Provider<LegMapper> legMapperProvider,
	    Provider<BusCharacteristicMapper> busCharacteristicMapperProvider) {
	  this.fareMapperProvider = fareMapperProvider;
	  this.legMapperProvider = legMapperProvider;
	  this.busCharacteristicMapperProvider = busCharacteristicMapperProvider;
	}

	@Override
	public JourneyMapper get() {
		return newInstance(fareMapperProvider.get(), legMapperProvider.get(), busCharacteristicMapperProvider.get());
	}

	/**
	 * The constructor is private, so create is how callers obtain this provider; arguments must
	 * follow the fare, leg, bus characteristic order.
	 */
	public static JourneyMapperProvider create(Provider<FareMapper> fareMapperProvider,
	    Provider<LegMapper> legMapperProvider, Provider<BusCharacteristicMapper> busCharacteristicMapperProvider) {
		return new JourneyMapperProvider(fareMapperProvider, legMapperProvider, busCharacteristicMapperProvider);
	}

	public static JourneyMapper newInstance(FareMapper fareMapper, LegMapper legMapper,
	    BusCharacteristicMapper busCharacteristicMapper) {
		return new JourneyMapper(fareMapper, legMapper, busCharacteristicMapper);
	}
}
