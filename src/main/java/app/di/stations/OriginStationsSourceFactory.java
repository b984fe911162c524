/*
 * Produces an OriginStationsSource by passing a StationRepository and a StationModel, both from
 * providers, to ArriveStationModule.provideSelection. create() stores the module and both
 * providers. get() resolves the providers and calls the static provide(), which null-checks what
 * the module returns.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.search.StationRepository;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import stations.usecases.OriginStationsSource;

/**
 * Combines two providers: the app.search repository and a StationModel. Both are fetched on each
 * get(), and a new OriginStations is built from the current values every time.
 */
public final class OriginStationsSourceFactory implements Factory<OriginStationsSource> {
  private final ArriveStationModule module;

  /**
   * This is the app.search StationRepository, the same type that StationRepositoryFactory in this
   * package produces.
   */
  private final Provider<StationRepository> repository;

  private final Provider<StationModel> station;

  private OriginStationsSourceFactory(ArriveStationModule module,
      Provider<StationRepository> repository, Provider<StationModel> station) {
    this.module = module;
    this.repository = repository;
    this.station = station;
  }

  @Override
  public OriginStationsSource get() {
    // Arguments are evaluated left to right, so the repository provider runs before the station
    // provider; if the first one throws, the second is never called.
    return provide(module, repository.get(), station.get());
  }

  public static OriginStationsSourceFactory create(ArriveStationModule module,
      Provider<StationRepository> repository, Provider<StationModel> station) {
    return new OriginStationsSourceFactory(module, repository, station);
  }

  public static OriginStationsSource provide(ArriveStationModule module,
      StationRepository repository, StationModel station) {
    return Preconditions.checkNotNullFromProvides(module.provideSelection(repository, station));
  }
}
