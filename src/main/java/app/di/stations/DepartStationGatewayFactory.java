/*
 * Supplies the StationCatalog for the depart-station screen. get pulls a DepartStationRepository
 * from the provider, and DepartStationModule.provideGateway returns that repository as the catalog
 * without wrapping.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.search.StationCatalog;
import app.stations.data.DepartStationRepository;

public final class DepartStationGatewayFactory implements Factory<StationCatalog> {
  private final DepartStationModule module;

  private final Provider<DepartStationRepository> provider;

  private DepartStationGatewayFactory(DepartStationModule module,
      Provider<DepartStationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationCatalog get() {
    return provide(module, provider.get());
  }

  public static DepartStationGatewayFactory create(DepartStationModule module,
      Provider<DepartStationRepository> provider) {
    return new DepartStationGatewayFactory(module, provider);
  }

  public static StationCatalog provide(DepartStationModule module,
      DepartStationRepository searchGateway) {
    // This is the same binding as the arrive gateway factory, but routed through
    // DepartStationModule; a null from the provider ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGateway(searchGateway));
  }
}
