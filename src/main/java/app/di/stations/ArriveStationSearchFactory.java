package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.stations.arrive.ArriveStationSelector;
import app.stations.DepartStationCoordinatorOne;

/**
 * Builds a new DepartStationCoordinatorOne around the arrive selector on every get(). The arrive
 * screen reuses the depart coordinator type.
 */
public final class ArriveStationSearchFactory implements d_2<DepartStationCoordinatorOne> {
  private final ArriveStationModule module;

  private final g_2<ArriveStationSelector> provider;

  private ArriveStationSearchFactory(ArriveStationModule module,
      g_2<ArriveStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorOne get() {
    return provide(module, provider.get());
  }

  public static ArriveStationSearchFactory create(ArriveStationModule module,
      g_2<ArriveStationSelector> provider) {
    return new ArriveStationSearchFactory(module, provider);
  }

  public static DepartStationCoordinatorOne provide(ArriveStationModule module,
      ArriveStationSelector presenter) {
    return f_2.e(module.provideSearch(presenter));
  }
}
