/*
 * Supplies LegMapper instances for injection from two stored Providers; each get call fetches a
 * CityMapper and an ApiBusServiceTypeMapper and passes them to newInstance, which builds a new
 * LegMapper every time.
 */
package app.journey.mapping;

import com.daltetra.alsa.modules.journeys.domain.model.mappers.ApiBusServiceTypeMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LegMapperProvider implements Factory<LegMapper> {
	private final Provider<CityMapper> cityMapperProvider;

	private final Provider<ApiBusServiceTypeMapper> serviceTypeMapperProvider;

	private LegMapperProvider(Provider<CityMapper> cityMapperProvider,
	    Provider<ApiBusServiceTypeMapper> serviceTypeMapperProvider) {
		this.cityMapperProvider = cityMapperProvider;
		this.serviceTypeMapperProvider = serviceTypeMapperProvider;
	}

	@Override
	public LegMapper get() {
		return newInstance(cityMapperProvider.get(), serviceTypeMapperProvider.get());
	}

	/**
	 * The constructor is private, so create is how this provider is obtained; the city provider
	 * comes first.
	 */
	public static LegMapperProvider create(Provider<CityMapper> cityMapperProvider,
	    Provider<ApiBusServiceTypeMapper> serviceTypeMapperProvider) {
		return new LegMapperProvider(cityMapperProvider, serviceTypeMapperProvider);
	}

	public static LegMapper newInstance(CityMapper cityMapper, ApiBusServiceTypeMapper serviceTypeMapper) {
		return new LegMapper(cityMapper, serviceTypeMapper);
	}
}
