/*
 * Supplies a CountryMapper to Dagger, building a new one around the RealmMapper resolved from the
 * provider on every get().
 */
package app.stations.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import countries.RealmMapper;

public final class CountryMapperFactory implements Factory<CountryMapper> {
  private final Provider<RealmMapper> realmMapperProvider;

  private CountryMapperFactory(Provider<RealmMapper> realmMapperProvider) {
    this.realmMapperProvider = realmMapperProvider;
  }

  @Override
  public CountryMapper get() {
    return provide(realmMapperProvider.get());
  }

  public static CountryMapperFactory create(Provider<RealmMapper> realmMapperProvider) {
    return new CountryMapperFactory(realmMapperProvider);
  }

  public static CountryMapper provide(RealmMapper realmMapper) {
    // Unlike the module-backed factories, no null check is needed here: a constructor never
    // returns null.
    return new CountryMapper(realmMapper);
  }
}
