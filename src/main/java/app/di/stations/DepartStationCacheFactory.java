package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.stations.DepartStationCoordinatorThree;
import app.stations.DepartStationSelector;

/**
 * Produces a fresh DepartStationCoordinatorThree on every get(). Nothing is cached here, so
 * callers that need one shared instance must hold it.
 */
public final class DepartStationCacheFactory implements d_2<DepartStationCoordinatorThree> {
  private final DepartStationModule module;

  private final g_2<DepartStationSelector> provider;

  private DepartStationCacheFactory(DepartStationModule module,
      g_2<DepartStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorThree get() {
    return provide(module, provider.get());
  }

  public static DepartStationCacheFactory create(DepartStationModule module,
      g_2<DepartStationSelector> provider) {
    return new DepartStationCacheFactory(module, provider);
  }

  public static DepartStationCoordinatorThree provide(DepartStationModule module,
      DepartStationSelector presenter) {
    return f_2.e(module.provideCache(presenter));
  }
}
