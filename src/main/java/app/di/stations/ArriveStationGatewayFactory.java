package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.search.StationCatalog;
import app.stations.data.DepartStationRepository;

/**
 * The arrive screen's StationCatalog is the DepartStationRepository. The module passes the
 * instance through unchanged.
 */
public final class ArriveStationGatewayFactory implements d_2<StationCatalog> {
  private final ArriveStationModule module;

  private final g_2<DepartStationRepository> provider;

  private ArriveStationGatewayFactory(ArriveStationModule module,
      g_2<DepartStationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationCatalog get() {
    return provide(module, provider.get());
  }

  public static ArriveStationGatewayFactory create(ArriveStationModule module,
      g_2<DepartStationRepository> provider) {
    return new ArriveStationGatewayFactory(module, provider);
  }

  public static StationCatalog provide(ArriveStationModule module,
      DepartStationRepository searchGateway) {
    return f_2.e(module.provideGateway(searchGateway));
  }
}
