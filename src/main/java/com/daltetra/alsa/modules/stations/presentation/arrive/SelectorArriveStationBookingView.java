/*
 * Extends the generic station-selector view with one callback that receives the arrival station
 * the user picked.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsView;

import annotations.Keep;

@Keep
public interface SelectorArriveStationBookingView extends SelectorStationsView {
    void showArriveStation(StationModel stationModel);
}
