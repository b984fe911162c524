package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.search.StationAvailability;
import app.stations.data.StationActionRepository;

/**
 * StationAvailability is served by StationActionRepository. The module returns the provider's
 * instance as is, so it lives as long as the provider keeps it.
 */
public final class ArriveStationFilterFactory implements d_2<StationAvailability> {
  private final ArriveStationModule module;

  private final g_2<StationActionRepository> provider;

  private ArriveStationFilterFactory(ArriveStationModule module,
      g_2<StationActionRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationAvailability get() {
    return provide(module, provider.get());
  }

  public static ArriveStationFilterFactory create(ArriveStationModule module,
      g_2<StationActionRepository> provider) {
    return new ArriveStationFilterFactory(module, provider);
  }

  public static StationAvailability provide(ArriveStationModule module,
      StationActionRepository filterRepository) {
    return f_2.e(module.provideFilter(filterRepository));
  }
}
