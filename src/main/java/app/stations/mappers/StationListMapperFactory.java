/*
 * Supplies a StationListMapper for a chosen record type T, wrapping the StationMapper resolved on
 * each get() in a new list mapper.
 */
package app.stations.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.realm.RealmModel;

public final class StationListMapperFactory<T extends RealmModel> implements Factory<StationListMapper<T>> {
  private final Provider<StationMapper> mapperProvider;

  private StationListMapperFactory(Provider<StationMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StationListMapper<T> get() {
    return provide(mapperProvider.get());
  }

  public static <T extends RealmModel> StationListMapperFactory<T> create(
      Provider<StationMapper> mapperProvider) {
    // The type parameter is fixed by the caller of create; the StationMapper provider itself is
    // not generic in T.
    return new StationListMapperFactory<>(mapperProvider);
  }

  public static <T extends RealmModel> StationListMapper<T> provide(StationMapper mapper) {
    return new StationListMapper<>(mapper);
  }
}
