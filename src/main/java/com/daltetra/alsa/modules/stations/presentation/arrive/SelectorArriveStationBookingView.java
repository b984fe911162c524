package com.daltetra.alsa.modules.stations.presentation.arrive;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsView;

import d.a.a.a.a.b_2;

@b_2
public interface SelectorArriveStationBookingView extends SelectorStationsView {
    /**
     * Shows the station picked as the arrival for the booking.
     */
    void showArriveStation(StationModel stationModel);
}
