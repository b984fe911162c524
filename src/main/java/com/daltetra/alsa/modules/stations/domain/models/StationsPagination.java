/*
 * Describes one page of station results: its pagination state, the loaded stations, the last of
 * them, and whether any or more remain.
 */
package com.daltetra.alsa.modules.stations.domain.models;

import com.daltetra.alsa.app.domain.models.PaginationModel;

import java.util.List;

public interface StationsPagination {
    PaginationModel getPaginationModel();

    List<StationModel> getStationModels();

    StationModel getLastStationModel();

    boolean hasStationModels();

    boolean hasMorePages();
}
