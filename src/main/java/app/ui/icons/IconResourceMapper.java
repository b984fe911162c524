/*
 * Maps an itinerary stop type to a marker drawable, with a plain and a selected variant that group
 * the types the same way.
 */
package app.ui.icons;

import app.itinerary.model.ItineraryStop;

import com.daltetra.alsa.R;

public class IconResourceMapper {
    public int getMarkerIcon(ItineraryStop.StopType stopType) {
        // Origin and destination share one icon, transfer has its own, and every other type falls
        // through to the via icon; a null stopType throws a NullPointerException at the switch.
        switch (stopType) {
            case ORIGIN:
            case DESTINATION:
                return R.drawable.trajectory_stop;
            case TRANSFER:
                return R.drawable.trajectory_transfer_stop;
            default:
                return R.drawable.trajectory_via_stop;
        }
    }

    public int getSelectedMarkerIcon(ItineraryStop.StopType stopType) {
        // Same grouping as getMarkerIcon, returning the selected drawables.
        switch (stopType) {
            case ORIGIN:
            case DESTINATION:
                return R.drawable.trajectory_stop_selected;
            case TRANSFER:
                return R.drawable.trajectory_transfer_stop_selected;
            default:
                return R.drawable.trajectory_via_stop_selected;
        }
    }
}
