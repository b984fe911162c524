/*
 * Supplies a DepartStationCoordinatorOne for the depart-station screen. get fetches a
 * DepartStationSelector from the provider, and DepartStationModule.provideSearch constructs a new
 * coordinator around it.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.stations.DepartStationCoordinatorOne;
import app.stations.DepartStationSelector;

public final class DepartStationSearchFactory implements Factory<DepartStationCoordinatorOne> {
  private final DepartStationModule module;

  private final Provider<DepartStationSelector> provider;

  private DepartStationSearchFactory(DepartStationModule module,
      Provider<DepartStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DepartStationCoordinatorOne get() {
    return provide(module, provider.get());
  }

  public static DepartStationSearchFactory create(DepartStationModule module,
      Provider<DepartStationSelector> provider) {
    return new DepartStationSearchFactory(module, provider);
  }

  public static DepartStationCoordinatorOne provide(DepartStationModule module,
      DepartStationSelector presenter) {
    // The module instance is passed in explicitly because provideSearch is an instance method;
    // checkNotNullFromProvides then rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSearch(presenter));
  }
}
