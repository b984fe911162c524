/*
 * Supplies the StationAvailability for the arrive-station screen. get takes a
 * StationActionRepository from the provider, and ArriveStationModule.provideFilter returns that
 * same object typed as StationAvailability.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.search.StationAvailability;
import app.stations.data.StationActionRepository;

public final class ArriveStationFilterFactory implements Factory<StationAvailability> {
  private final ArriveStationModule module;

  private final Provider<StationActionRepository> provider;

  private ArriveStationFilterFactory(ArriveStationModule module,
      Provider<StationActionRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationAvailability get() {
    return provide(module, provider.get());
  }

  public static ArriveStationFilterFactory create(ArriveStationModule module,
      Provider<StationActionRepository> provider) {
    return new ArriveStationFilterFactory(module, provider);
  }

  public static StationAvailability provide(ArriveStationModule module,
      StationActionRepository filterRepository) {
    // Preconditions.checkNotNullFromProvides raises a NullPointerException if the module returns
    // null, which with provideFilter only happens when the provider itself yields null.
    return Preconditions.checkNotNullFromProvides(module.provideFilter(filterRepository));
  }
}
