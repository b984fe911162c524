package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity;

/**
 * Reads the station from the activity supplied by the provider. This is the only arrive factory
 * without a module, because getStation is static.
 */
public final class ArriveStationModelFactory implements Factory<StationModel> {
  private final Provider<SelectorArriveStationActivity> activityProvider;

  private ArriveStationModelFactory(Provider<SelectorArriveStationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StationModel get() {
    return provide(activityProvider.get());
  }

  public static ArriveStationModelFactory create(
      Provider<SelectorArriveStationActivity> activityProvider) {
    return new ArriveStationModelFactory(activityProvider);
  }

  public static StationModel provide(SelectorArriveStationActivity activity) {
    return Preconditions.checkNotNullFromProvides(ArriveStationModule.getStation(activity));
  }
}
