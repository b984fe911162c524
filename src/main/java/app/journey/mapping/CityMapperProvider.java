/*
 * Supplies CityMapper instances for injection: get and newInstance build a new mapper on each
 * call, and getInstance returns one shared provider held by InstanceHolder.
 */
package app.journey.mapping;

import dagger.internal.Factory;

public final class CityMapperProvider implements Factory<CityMapper> {
	@Override
	public CityMapper get() {
		return newInstance();
	}

	public static CityMapperProvider getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static CityMapper newInstance() {
		return new CityMapper();
	}

	private static final class InstanceHolder {
		static final CityMapperProvider INSTANCE = new CityMapperProvider();
	}
}
