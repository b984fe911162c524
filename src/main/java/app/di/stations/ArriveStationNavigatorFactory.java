package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.stations.arrive.ArriveStationSelector;
import app.stations.DepartStationCoordinatorTwo;

/**
 * Creates a new DepartStationCoordinatorTwo per get(). Each one is bound to whatever
 * ArriveStationSelector the provider returns at that moment.
 */
public final class ArriveStationNavigatorFactory implements d_2<DepartStationCoordinatorTwo> {
  private final ArriveStationModule module;

  private final g_2<ArriveStationSelector> provider;

  private ArriveStationNavigatorFactory(ArriveStationModule module,
      g_2<ArriveStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorTwo get() {
    return provide(module, provider.get());
  }

  public static ArriveStationNavigatorFactory create(ArriveStationModule module,
      g_2<ArriveStationSelector> provider) {
    return new ArriveStationNavigatorFactory(module, provider);
  }

  public static DepartStationCoordinatorTwo provide(ArriveStationModule module,
      ArriveStationSelector presenter) {
    return f_2.e(module.provideNavigator(presenter));
  }
}
