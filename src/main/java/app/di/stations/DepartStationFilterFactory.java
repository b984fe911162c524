/*
 * Supplies the StationAvailability for the depart-station screen. get takes a
 * StationActionRepository from the provider, and DepartStationModule.provideFilter returns that
 * repository as the availability interface.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.search.StationAvailability;
import app.stations.data.StationActionRepository;

public final class DepartStationFilterFactory implements Factory<StationAvailability> {
  private final DepartStationModule module;

  private final Provider<StationActionRepository> provider;

  private DepartStationFilterFactory(DepartStationModule module,
      Provider<StationActionRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationAvailability get() {
    return provide(module, provider.get());
  }

  public static DepartStationFilterFactory create(DepartStationModule module,
      Provider<StationActionRepository> provider) {
    return new DepartStationFilterFactory(module, provider);
  }

  public static StationAvailability provide(DepartStationModule module,
      StationActionRepository filterRepository) {
    // The static provide lets callers build the value without a factory instance; it still rejects
    // a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFilter(filterRepository));
  }
}
