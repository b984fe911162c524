/*
 * Request body that serializes its list of free-seat requests under the JSON key departureBuses.
 */
package com.daltetra.alsa.modules.additionalservices.bus.data.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiRequestBusFreeSeatsModel;

import java.util.List;

public class ApiChangeSeatBusModel {
    @SerializedName("departureBuses")
    List<ApiRequestBusFreeSeatsModel> outgoingBuses;

    /**
     * Keeps the given list reference, so later changes to that list show up when it is serialized.
     */
    public ApiChangeSeatBusModel(List<ApiRequestBusFreeSeatsModel> body) {
        this.outgoingBuses = body;
    }
}
