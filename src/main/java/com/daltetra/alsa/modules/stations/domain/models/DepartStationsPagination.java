/*
 * Read-only contract for a page of departure stations that returns the concrete
 * DepartStationPaginationModel; DepartStationModel implements it.
 */
package com.daltetra.alsa.modules.stations.domain.models;

import java.util.List;

public interface DepartStationsPagination {
    List<StationModel> getStationModels();
    boolean hasStationModels();
    StationModel getLastStationModel();
    DepartStationPaginationModel getPaginationModel();
}
