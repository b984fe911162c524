/*
 * Request payload for one bus, carrying its chosen seats as a list.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.ApiSeatModel;

import java.util.List;

public class ApiRequestBusFreeSeatsModel {
    /**
     * Gson writes this field under the key "seats", not under the Java field name.
     */
    @SerializedName("seats")
    public List<ApiSeatModel> seatsSelected;

    public ApiRequestBusFreeSeatsModel(List<ApiSeatModel> seatsSelected) {
        this.seatsSelected = seatsSelected;
    }
}
