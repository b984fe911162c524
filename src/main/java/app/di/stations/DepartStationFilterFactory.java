package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.search.StationAvailability;
import app.stations.data.StationActionRepository;

/**
 * StationAvailability is backed by StationActionRepository, passed through the module unchanged.
 * Whether it is shared depends on the provider.
 */
public final class DepartStationFilterFactory implements d_2<StationAvailability> {
  private final DepartStationModule module;

  private final g_2<StationActionRepository> provider;

  private DepartStationFilterFactory(DepartStationModule module,
      g_2<StationActionRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationAvailability get() {
    return provide(module, provider.get());
  }

  public static DepartStationFilterFactory create(DepartStationModule module,
      g_2<StationActionRepository> provider) {
    return new DepartStationFilterFactory(module, provider);
  }

  public static StationAvailability provide(DepartStationModule module,
      StationActionRepository filterRepository) {
    return f_2.e(module.provideFilter(filterRepository));
  }
}
