/*
 * Adds three calls to the shared station-selector view: returning origin and destination, tracking
 * an origin pick, and opening destination search. SelectorDepartStationActivity implements them,
 * and DecoratedSelectorDepartStationView forwards them.
 */
package com.daltetra.alsa.modules.stations.presentation.depart;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsView;

import annotations.Keep;

@Keep
public interface SelectorDepartStationView extends SelectorStationsView {
    void returnSelectedStations(StationModel origin, StationModel destination);

    void trackOriginSelection(StationModel station);

    void navigateToDestination(StationModel models);
}
