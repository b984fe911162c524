/*
 * Supplies a DepartStationCoordinatorThree for the arrive-station screen. get asks the provider
 * for an ArriveStationSelector and passes it, with the module, to provideCache, which wraps it in
 * a new coordinator.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.stations.arrive.ArriveStationSelector;
import app.stations.DepartStationCoordinatorThree;

public final class ArriveStationCacheFactory implements Factory<DepartStationCoordinatorThree> {
  private final ArriveStationModule module;

  private final Provider<ArriveStationSelector> provider;

  private ArriveStationCacheFactory(ArriveStationModule module,
      Provider<ArriveStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorThree get() {
    // The selector is requested on every get, and provideCache constructs a new coordinator each
    // time, so two get calls yield two coordinators.
    return provide(module, provider.get());
  }

  public static ArriveStationCacheFactory create(ArriveStationModule module,
      Provider<ArriveStationSelector> provider) {
    return new ArriveStationCacheFactory(module, provider);
  }

  public static DepartStationCoordinatorThree provide(ArriveStationModule module,
      ArriveStationSelector presenter) {
    return Preconditions.checkNotNullFromProvides(module.provideCache(presenter));
  }
}
