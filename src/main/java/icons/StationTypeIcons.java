package icons;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

/**
 * The icon shown beside a station in the lists, by kind of station.
 */
public final class StationTypeIcons {

    private StationTypeIcons() {
    }

    public static int getIconRes(StationModel.TypeStation type) {
        switch (type) {
            case AIRPORT:
                return R.drawable.ic_station_airport;
            case LOCATION:
                return R.drawable.ic_station_location;
            default:
                return R.drawable.ic_station_bus;
        }
    }
}
