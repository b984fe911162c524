/*
 * Supplies the StationModel for the arrival-station selector: get() takes the
 * SelectorArriveStationActivity from its provider and passes it to the static
 * ArriveStationModule.getStation, returning that result.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity;

public final class StationModelFactory implements Factory<StationModel> {
  private final Provider<SelectorArriveStationActivity> activityProvider;

  private StationModelFactory(Provider<SelectorArriveStationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StationModel get() {
    return provide(activityProvider.get());
  }

  public static StationModelFactory create(
      Provider<SelectorArriveStationActivity> activityProvider) {
    return new StationModelFactory(activityProvider);
  }

  public static StationModel provide(SelectorArriveStationActivity activity) {
    // getStation is called statically, so no module instance is kept; a null result is turned into
    // a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ArriveStationModule.getStation(activity));
  }
}
