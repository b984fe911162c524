package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.stations.DepartStationCoordinatorOne;
import app.stations.DepartStationSelector;

/**
 * Every get() builds a new DepartStationCoordinatorOne around the current DepartStationSelector.
 * Instances are not reused across calls.
 */
public final class DepartStationSearchFactory implements d_2<DepartStationCoordinatorOne> {
  private final DepartStationModule module;

  private final g_2<DepartStationSelector> provider;

  private DepartStationSearchFactory(DepartStationModule module,
      g_2<DepartStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorOne get() {
    return provide(module, provider.get());
  }

  public static DepartStationSearchFactory create(DepartStationModule module,
      g_2<DepartStationSelector> provider) {
    return new DepartStationSearchFactory(module, provider);
  }

  public static DepartStationCoordinatorOne provide(DepartStationModule module,
      DepartStationSelector presenter) {
    return f_2.e(module.provideSearch(presenter));
  }
}
