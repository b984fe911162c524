/*
 * Supplies a DepartStationCoordinatorTwo for the arrive-station screen. get asks the provider for
 * an ArriveStationSelector, and ArriveStationModule.provideNavigator builds a new coordinator
 * around it, so the arrive screen reuses the depart-named coordinator class.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.stations.arrive.ArriveStationSelector;
import app.stations.DepartStationCoordinatorTwo;

public final class ArriveStationNavigatorFactory implements Factory<DepartStationCoordinatorTwo> {
  private final ArriveStationModule module;

  private final Provider<ArriveStationSelector> provider;

  private ArriveStationNavigatorFactory(ArriveStationModule module,
      Provider<ArriveStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorTwo get() {
    return provide(module, provider.get());
  }

  public static ArriveStationNavigatorFactory create(ArriveStationModule module,
      Provider<ArriveStationSelector> provider) {
    return new ArriveStationNavigatorFactory(module, provider);
  }

  public static DepartStationCoordinatorTwo provide(ArriveStationModule module,
      ArriveStationSelector presenter) {
    // Each call constructs a fresh coordinator; the not-null check cannot fail on
    // provideNavigator's own result because it returns a new object.
    return Preconditions.checkNotNullFromProvides(module.provideNavigator(presenter));
  }
}
