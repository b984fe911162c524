/*
 * Supplies the StationCatalog for the arrive-station screen. get pulls a DepartStationRepository
 * from the provider, and ArriveStationModule.provideGateway returns that repository as the
 * catalog, so the arrive screen reads from the depart-station repository.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.search.StationCatalog;
import app.stations.data.DepartStationRepository;

public final class ArriveStationGatewayFactory implements Factory<StationCatalog> {
  private final ArriveStationModule module;

  private final Provider<DepartStationRepository> provider;

  private ArriveStationGatewayFactory(ArriveStationModule module,
      Provider<DepartStationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationCatalog get() {
    return provide(module, provider.get());
  }

  public static ArriveStationGatewayFactory create(ArriveStationModule module,
      Provider<DepartStationRepository> provider) {
    return new ArriveStationGatewayFactory(module, provider);
  }

  public static StationCatalog provide(ArriveStationModule module,
      DepartStationRepository searchGateway) {
    // A null from the provider passes through provideGateway unchanged and is rejected here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGateway(searchGateway));
  }
}
