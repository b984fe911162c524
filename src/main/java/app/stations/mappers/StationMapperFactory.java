/*
 * Supplies a StationMapper to Dagger by resolving a ProvinceMapper and a CountryMapper on each
 * get() and building a new mapper from them.
 */
package app.stations.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StationMapperFactory implements Factory<StationMapper> {
  private final Provider<ProvinceMapper> provinceMapperProvider;

  private final Provider<CountryMapper> countryMapperProvider;

  private StationMapperFactory(Provider<ProvinceMapper> provinceMapperProvider,
      Provider<CountryMapper> countryMapperProvider) {
    this.provinceMapperProvider = provinceMapperProvider;
    this.countryMapperProvider = countryMapperProvider;
  }

  @Override
  public StationMapper get() {
    // Province is resolved before country, matching the constructor's parameter order; each call
    // yields a separate StationMapper with whatever instances the two providers return.
    return provide(provinceMapperProvider.get(), countryMapperProvider.get());
  }

  public static StationMapperFactory create(Provider<ProvinceMapper> provinceMapperProvider,
      Provider<CountryMapper> countryMapperProvider) {
    return new StationMapperFactory(provinceMapperProvider, countryMapperProvider);
  }

  public static StationMapper provide(ProvinceMapper provinceMapper, CountryMapper countryMapper) {
    return new StationMapper(provinceMapper, countryMapper);
  }
}
