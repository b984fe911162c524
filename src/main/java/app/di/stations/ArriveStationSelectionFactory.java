package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.search.StationRepository;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import stations.usecases.OriginStationsSource;

/**
 * Combines two providers: the app.search repository and a StationModel. Both are fetched on each
 * get(), and a new OriginStations is built from the current values every time.
 */
public final class ArriveStationSelectionFactory implements d_2<OriginStationsSource> {
  private final ArriveStationModule module;

  private final g_2<StationRepository> repository;

  private final g_2<StationModel> station;

  private ArriveStationSelectionFactory(ArriveStationModule module,
      g_2<StationRepository> repository, g_2<StationModel> station) {
    this.module = module;
    this.repository = repository;
    this.station = station;
  }

  @Override
  public OriginStationsSource get() {
    return provide(module, repository.get(), station.get());
  }

  public static ArriveStationSelectionFactory create(ArriveStationModule module,
      g_2<StationRepository> repository, g_2<StationModel> station) {
    return new ArriveStationSelectionFactory(module, repository, station);
  }

  public static OriginStationsSource provide(ArriveStationModule module,
      StationRepository repository, StationModel station) {
    return f_2.e(module.provideSelection(repository, station));
  }
}
