/*
 * Supplies TravellerMapper instances for injection: get and newInstance create a new mapper on
 * each call, and getInstance returns a single provider created on first use by the holder class.
 */
package app.journey.mapping;

import dagger.internal.Factory;

public final class TravellerMapperProvider implements Factory<TravellerMapper> {
	@Override
	public TravellerMapper get() {
		return newInstance();
	}

	public static TravellerMapperProvider getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static TravellerMapper newInstance() {
		return new TravellerMapper();
	}

	private static final class InstanceHolder {
		static final TravellerMapperProvider INSTANCE = new TravellerMapperProvider();
	}
}
