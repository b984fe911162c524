/*
 * Supplies BusCharacteristicMapper instances for injection: get and newInstance create a new
 * mapper on every call, and getInstance returns a single provider created on first use through the
 * holder class.
 */
package app.journey.mapping;

import dagger.internal.Factory;

public final class BusCharacteristicMapperProvider implements Factory<BusCharacteristicMapper> {
	@Override
	public BusCharacteristicMapper get() {
		return newInstance();
	}

	public static BusCharacteristicMapperProvider getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static BusCharacteristicMapper newInstance() {
		return new BusCharacteristicMapper();
	}

	private static final class InstanceHolder {
		static final BusCharacteristicMapperProvider INSTANCE = new BusCharacteristicMapperProvider();
	}
}
