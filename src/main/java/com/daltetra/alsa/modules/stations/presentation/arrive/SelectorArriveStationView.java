/*
 * Extends the shared station-selection view with the one call that hands back a chosen
 * destination.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

import annotations.Keep;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsView;

@Keep
public interface SelectorArriveStationView extends SelectorStationsView {

    void showDestinationStation(StationModel plainDestinationStation);

}
