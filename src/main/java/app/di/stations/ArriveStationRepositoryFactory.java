package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.search.StationRepository;

/**
 * Exposes the data-layer StationRepository under the app.search StationRepository type. The module
 * returns the same object, so no repository is created per get().
 */
public final class ArriveStationRepositoryFactory implements d_2<StationRepository> {
  private final ArriveStationModule module;

  private final g_2<app.stations.data.StationRepository> provider;

  private ArriveStationRepositoryFactory(ArriveStationModule module,
      g_2<app.stations.data.StationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationRepository get() {
    return provide(module, provider.get());
  }

  public static ArriveStationRepositoryFactory create(ArriveStationModule module,
      g_2<app.stations.data.StationRepository> provider) {
    return new ArriveStationRepositoryFactory(module, provider);
  }

  public static StationRepository provide(ArriveStationModule module,
      app.stations.data.StationRepository dataRepository) {
    return f_2.e(module.provideRepository(dataRepository));
  }
}
