/*
 * Pairs a list of departure stations with the DepartStationPaginationModel that counted them and
 * exposes both through DepartStationsPagination. Unlike the arrival version it offers no
 * hasMorePages and returns the concrete pagination type.
 */
package com.daltetra.alsa.modules.stations.domain.models;

import com.daltetra.alsa.app.domain.models.ValueModel;

import java.util.List;

public class DepartStationModel extends ValueModel<DepartStationModel> implements DepartStationsPagination {

    private final List<StationModel> stationModels;
    private final DepartStationPaginationModel paginationModel;

    public DepartStationModel(DepartStationPaginationModel paginationModel, List<StationModel> stationModels) {
        this.paginationModel = paginationModel;
        this.stationModels = stationModels;
    }


    @Override
    public boolean isEquals(DepartStationModel model) {
        return false;
    }

    @Override
    public List<StationModel> getStationModels() {
        return stationModels;
    }

    @Override
    public boolean hasStationModels() {
        // Null and empty lists both report false, which lets getLastStationModel rely on this
        // before indexing.
        return stationModels != null && stationModels.size() > 0;
    }

    @Override
    public StationModel getLastStationModel() {
        if(hasStationModels()){
            // With n stations this reads index n-1; nothing is read when the list is null or
            // empty, and null is returned.
            return stationModels.get(stationModels.size()-1);
        }
        return null;
    }

    @Override
    public DepartStationPaginationModel getPaginationModel() {
        return paginationModel;
    }


}
