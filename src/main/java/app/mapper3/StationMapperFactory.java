/*
 * Dagger factory for StationMapper. get fetches a ProvinceMapper and a CountryMapper from their
 * providers on each call and hands both to createInstance, so each get yields a new mapper that
 * holds whatever instances the providers return. createInstance can also be called directly with
 * ready mappers. The constructor is private, so factories come only from create.
 */
package app.mapper3;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.stations.mappers.CountryMapper;
import app.stations.mappers.ProvinceMapper;

public final class StationMapperFactory implements Factory<StationMapper> {
  private final Provider<ProvinceMapper> provinceMapperProvider;

  private final Provider<CountryMapper> countryMapperProvider;

  private StationMapperFactory(Provider<ProvinceMapper> provinceMapperProvider,
      Provider<CountryMapper> countryMapperProvider) {
    this.provinceMapperProvider = provinceMapperProvider;
    this.countryMapperProvider = countryMapperProvider;
  }

  public static StationMapperFactory create(Provider<ProvinceMapper> provinceMapperProvider,
      Provider<CountryMapper> countryMapperProvider) {
    return new StationMapperFactory(provinceMapperProvider, countryMapperProvider);
  }

  public static StationMapper createInstance(ProvinceMapper provinceMapper,
      CountryMapper countryMapper) {
    return new StationMapper(provinceMapper, countryMapper);
  }

  @Override
  public StationMapper get() {
    return createInstance(provinceMapperProvider.get(), countryMapperProvider.get());
  }
}
