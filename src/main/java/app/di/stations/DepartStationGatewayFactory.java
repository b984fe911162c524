package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.search.StationCatalog;
import app.stations.data.DepartStationRepository;

/**
 * The depart screen's StationCatalog comes straight from DepartStationRepository. The module
 * creates no new object.
 */
public final class DepartStationGatewayFactory implements d_2<StationCatalog> {
  private final DepartStationModule module;

  private final g_2<DepartStationRepository> provider;

  private DepartStationGatewayFactory(DepartStationModule module,
      g_2<DepartStationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationCatalog get() {
    return provide(module, provider.get());
  }

  public static DepartStationGatewayFactory create(DepartStationModule module,
      g_2<DepartStationRepository> provider) {
    return new DepartStationGatewayFactory(module, provider);
  }

  public static StationCatalog provide(DepartStationModule module,
      DepartStationRepository searchGateway) {
    return f_2.e(module.provideGateway(searchGateway));
  }
}
