/*
 * Supplies a DepartStationCoordinatorTwo for the depart-station screen. get asks the provider for
 * a DepartStationSelector, and DepartStationModule.provideNavigator builds a new coordinator that
 * holds it.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.stations.DepartStationCoordinatorTwo;
import app.stations.DepartStationSelector;

public final class DepartStationNavigatorFactory implements Factory<DepartStationCoordinatorTwo> {
  private final DepartStationModule module;

  private final Provider<DepartStationSelector> provider;

  private DepartStationNavigatorFactory(DepartStationModule module,
      Provider<DepartStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorTwo get() {
    return provide(module, provider.get());
  }

  /**
   * create only stores the module and provider; nothing is resolved until get is called, so any
   * failure in the selector provider shows up on get, not here.
   */
  public static DepartStationNavigatorFactory create(DepartStationModule module,
      Provider<DepartStationSelector> provider) {
    return new DepartStationNavigatorFactory(module, provider);
  }

  public static DepartStationCoordinatorTwo provide(DepartStationModule module,
      DepartStationSelector presenter) {
    return Preconditions.checkNotNullFromProvides(module.provideNavigator(presenter));
  }
}
