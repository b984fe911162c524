/*
 * Supplies a DepartStationCoordinatorThree for the depart-station screen. get fetches a
 * DepartStationSelector from the provider, and DepartStationModule.provideCache constructs a new
 * coordinator around it.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.stations.DepartStationCoordinatorThree;
import app.stations.DepartStationSelector;

public final class DepartStationCacheFactory implements Factory<DepartStationCoordinatorThree> {
  private final DepartStationModule module;

  private final Provider<DepartStationSelector> provider;

  private DepartStationCacheFactory(DepartStationModule module,
      Provider<DepartStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorThree get() {
    // No caching happens in this class: every get fetches the selector again and yields a distinct
    // coordinator unless an outer scope holds the result.
    return provide(module, provider.get());
  }

  public static DepartStationCacheFactory create(DepartStationModule module,
      Provider<DepartStationSelector> provider) {
    return new DepartStationCacheFactory(module, provider);
  }

  public static DepartStationCoordinatorThree provide(DepartStationModule module,
      DepartStationSelector presenter) {
    return Preconditions.checkNotNullFromProvides(module.provideCache(presenter));
  }
}
