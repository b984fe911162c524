/*
 * Dagger factory that builds a new StationMapper on every get() call, taking a ProvinceMapper and
 * a CountryMapper from its two providers at that moment. create only stores the providers, and
 * newInstance does the same construction for callers that already hold both mappers.
 */
package app.mapping.station;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.stations.mappers.CountryMapper;
import app.stations.mappers.ProvinceMapper;

public final class StationMapperFactory implements Factory<StationMapper> {
  private final Provider<ProvinceMapper> provinceProvider;
  private final Provider<CountryMapper> countryProvider;

  private StationMapperFactory(Provider<ProvinceMapper> provinceProvider, Provider<CountryMapper> countryProvider) {
    this.provinceProvider = provinceProvider;
      this.countryProvider = countryProvider;
  }

  public static StationMapperFactory create(Provider<ProvinceMapper> provinceProvider, Provider<CountryMapper> countryProvider) {
    return new StationMapperFactory(provinceProvider, countryProvider);
  }

  public static StationMapper newInstance(ProvinceMapper provinceMapper, CountryMapper countryMapper) {
    return new StationMapper(provinceMapper, countryMapper);
  }

  @Override
  public StationMapper get() {
    // Both providers are queried on each call, so whether the mappers are shared depends on how
    // those providers are scoped.
    return newInstance(provinceProvider.get(), countryProvider.get());
  }
}
