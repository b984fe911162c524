package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.stations.arrive.ArriveStationSelector;
import app.stations.DepartStationCoordinatorThree;

/**
 * Builds a new DepartStationCoordinatorThree per get() around the arrive selector. No instance is
 * kept between calls.
 */
public final class ArriveStationCacheFactory implements d_2<DepartStationCoordinatorThree> {
  private final ArriveStationModule module;

  private final g_2<ArriveStationSelector> provider;

  private ArriveStationCacheFactory(ArriveStationModule module,
      g_2<ArriveStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorThree get() {
    return provide(module, provider.get());
  }

  public static ArriveStationCacheFactory create(ArriveStationModule module,
      g_2<ArriveStationSelector> provider) {
    return new ArriveStationCacheFactory(module, provider);
  }

  public static DepartStationCoordinatorThree provide(ArriveStationModule module,
      ArriveStationSelector presenter) {
    return f_2.e(module.provideCache(presenter));
  }
}
