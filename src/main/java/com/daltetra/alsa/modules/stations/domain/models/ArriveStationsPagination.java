/*
 * Read-only contract for a page of arrival stations: the station list, its last entry, the
 * pagination model and whether further pages exist; ArriveStationModel implements it.
 */
package com.daltetra.alsa.modules.stations.domain.models;

import com.daltetra.alsa.app.domain.models.PaginationModel;

import java.util.List;

public interface ArriveStationsPagination {
    List<StationModel> getStationModels();
    boolean hasStationModels();
    StationModel getLastStationModel();
    PaginationModel getPaginationModel();
    boolean hasMorePages();
}
