/*
 * Supplies FareMapper instances for injection; the stored Provider is asked for a TravellerMapper
 * on each get call, and that mapper is passed to a new FareMapper.
 */
package app.journey.mapping;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FareMapperProvider implements Factory<FareMapper> {
	private final Provider<TravellerMapper> travellerMapperProvider;

	private FareMapperProvider(Provider<TravellerMapper> travellerMapperProvider) {
	  this.travellerMapperProvider = travellerMapperProvider;
	}

	@Override
	public FareMapper get() {
		return newInstance(travellerMapperProvider.get());
	}

	/**
	 * The constructor is private, so create is how callers obtain this provider.
	 */
	public static FareMapperProvider create(Provider<TravellerMapper> travellerMapperProvider) {
		return new FareMapperProvider(travellerMapperProvider);
	}

	public static FareMapper newInstance(TravellerMapper travellerMapper) {
		return new FareMapper(travellerMapper);
	}
}
