package stations.results;

import app.storage.di.FavouriteToggleJob;
import visitor.elements.StationElement;

/**
 * Whether the backend allowed adding or removing a favourite station, with the action asked for
 * and the station it applies to.
 */
public class FavouriteToggleResult {
    private final boolean success;
    private final FavouriteToggleJob.FavouriteAction action;
    private final StationElement station;

    public FavouriteToggleResult(boolean success, FavouriteToggleJob.FavouriteAction action,
                                 StationElement station) {
        this.success = success;
        this.action = action;
        this.station = station;
    }

    public boolean isSuccess() {
        return success;
    }

    public FavouriteToggleJob.FavouriteAction getAction() {
        return action;
    }

    public StationElement getStation() {
        return station;
    }
}
