package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.stations.DepartStationCoordinatorTwo;
import app.stations.DepartStationSelector;

/**
 * Yields a new DepartStationCoordinatorTwo for each get(), bound to the selector the provider
 * returns at that call.
 */
public final class DepartStationNavigatorFactory implements d_2<DepartStationCoordinatorTwo> {
  private final DepartStationModule module;

  private final g_2<DepartStationSelector> provider;

  private DepartStationNavigatorFactory(DepartStationModule module,
      g_2<DepartStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorTwo get() {
    return provide(module, provider.get());
  }

  public static DepartStationNavigatorFactory create(DepartStationModule module,
      g_2<DepartStationSelector> provider) {
    return new DepartStationNavigatorFactory(module, provider);
  }

  public static DepartStationCoordinatorTwo provide(DepartStationModule module,
      DepartStationSelector presenter) {
    return f_2.e(module.provideNavigator(presenter));
  }
}
