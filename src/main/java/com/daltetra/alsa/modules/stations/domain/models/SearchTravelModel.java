/*
 * Pairs a departure station with an arrival station and treats two searches as equal when both
 * station ids match.
 */
package com.daltetra.alsa.modules.stations.domain.models;

import com.daltetra.alsa.app.domain.models.ValueModel;

import java.util.Objects;

/**
 * Class to represent a search travel
 */
public class SearchTravelModel extends ValueModel<SearchTravelModel> {

    private StationModel departStationModel;
    private StationModel arriveStationModel;

    public SearchTravelModel(StationModel departStationModel, StationModel arriveStationModel) {
        this.departStationModel = departStationModel;
        this.arriveStationModel = arriveStationModel;
    }

    /**
     * Both code getters dereference their station, so a search built with a null station throws
     * NullPointerException here.
     */
    public int getArriveStationCode() {
        return arriveStationModel.getId();
    }

    public StationModel getArriveStationModel() {
        return arriveStationModel;
    }

    public int getDepartStationCode() {
        return departStationModel.getId();
    }

    public StationModel getDepartStationModel() {
        return departStationModel;
    }

    @Override
    public boolean isEquals(SearchTravelModel value) {
        return (Objects.equals(value.arriveStationModel.getId(), arriveStationModel.getId()) && Objects.equals(value.departStationModel.getId(), departStationModel.getId()));
    }
}
