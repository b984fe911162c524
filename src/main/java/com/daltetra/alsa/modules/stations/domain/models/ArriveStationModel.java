/*
 * Holds one page of arrival station results together with the PaginationModel that describes it.
 * It exposes both through ArriveStationsPagination, so callers can read the list, its last entry
 * and whether more pages remain.
 */
package com.daltetra.alsa.modules.stations.domain.models;

import com.daltetra.alsa.app.domain.models.PaginationModel;
import com.daltetra.alsa.app.domain.models.ValueModel;

import java.util.List;

public class ArriveStationModel extends ValueModel<ArriveStationModel> implements ArriveStationsPagination {

    /**
     * May be null, and hasStationModels and getLastStationModel treat a null list and an empty
     * list the same way.
     */
    private final List<StationModel> stationModels;
    private final PaginationModel paginationModel;

    public ArriveStationModel(PaginationModel paginationModel, List<StationModel> stationModels) {
        this.paginationModel = paginationModel;
        this.stationModels = stationModels;
    }


    @Override
    public boolean isEquals(ArriveStationModel model) {
        return false;
    }

    @Override
    public List<StationModel> getStationModels() {
        return stationModels;
    }

    @Override
    public boolean hasStationModels() {
        return stationModels != null && stationModels.size() > 0;
    }

    @Override
    public StationModel getLastStationModel() {
        // For a list of three stations this returns index 2; with a null or empty list the guard
        // fails and null is returned instead of throwing.
        if(hasStationModels()){
            return stationModels.get(stationModels.size()-1);
        }
        return null;
    }

    @Override
    public PaginationModel getPaginationModel() {
        return paginationModel;
    }

    @Override
    public boolean hasMorePages() {
        // Answers entirely from the pagination model, so the size of the station list plays no
        // part here.
        return paginationModel.hasMorePages();
    }

}
