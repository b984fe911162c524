/*
 * get() resolves an app.stations.data.StationRepository. provide() then passes it to
 * ArriveStationModule.provideRepository and rejects a null result.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.search.StationRepository;

/**
 * Exposes the data-layer StationRepository under the app.search StationRepository type. The module
 * returns the same object, so no repository is created per get().
 */
public final class StationRepositoryFactory implements Factory<StationRepository> {
  private final ArriveStationModule module;

  /**
   * Fully qualified because the simple name StationRepository already refers to the imported
   * app.search type that this factory returns.
   */
  private final Provider<app.stations.data.StationRepository> provider;

  private StationRepositoryFactory(ArriveStationModule module,
      Provider<app.stations.data.StationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationRepository get() {
    return provide(module, provider.get());
  }

  public static StationRepositoryFactory create(ArriveStationModule module,
      Provider<app.stations.data.StationRepository> provider) {
    return new StationRepositoryFactory(module, provider);
  }

  public static StationRepository provide(ArriveStationModule module,
      app.stations.data.StationRepository dataRepository) {
    // A null data repository reaches the module unchecked; only the module's return value is
    // tested.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(dataRepository));
  }
}
