package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity;

/**
 * Reads the station from the activity supplied by the provider. This is the only arrive factory
 * without a module, because getStation is static.
 */
public final class ArriveStationModelFactory implements d_2<StationModel> {
  private final g_2<SelectorArriveStationActivity> activityProvider;

  private ArriveStationModelFactory(g_2<SelectorArriveStationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StationModel get() {
    return provide(activityProvider.get());
  }

  public static ArriveStationModelFactory create(
      g_2<SelectorArriveStationActivity> activityProvider) {
    return new ArriveStationModelFactory(activityProvider);
  }

  public static StationModel provide(SelectorArriveStationActivity activity) {
    return f_2.e(ArriveStationModule.getStation(activity));
  }
}
