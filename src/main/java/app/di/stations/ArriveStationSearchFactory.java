/*
 * Supplies a DepartStationCoordinatorOne for the arrive-station screen. get obtains an
 * ArriveStationSelector from the provider, and ArriveStationModule.provideSearch wraps it in a
 * newly constructed coordinator.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.stations.arrive.ArriveStationSelector;
import app.stations.DepartStationCoordinatorOne;

public final class ArriveStationSearchFactory implements Factory<DepartStationCoordinatorOne> {
  private final ArriveStationModule module;

  private final Provider<ArriveStationSelector> provider;

  private ArriveStationSearchFactory(ArriveStationModule module,
      Provider<ArriveStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorOne get() {
    // The selector is fetched before provide runs, so it must be obtainable from the provider each
    // time get is called; every call builds a new coordinator.
    return provide(module, provider.get());
  }

  public static ArriveStationSearchFactory create(ArriveStationModule module,
      Provider<ArriveStationSelector> provider) {
    return new ArriveStationSearchFactory(module, provider);
  }

  public static DepartStationCoordinatorOne provide(ArriveStationModule module,
      ArriveStationSelector presenter) {
    return Preconditions.checkNotNullFromProvides(module.provideSearch(presenter));
  }
}
