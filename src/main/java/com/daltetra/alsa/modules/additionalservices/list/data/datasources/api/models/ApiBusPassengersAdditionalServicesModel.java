/*
 * One passenger's entry in a bus request: a numeric id, the chosen seat and the selected extras.
 * Gson writes the list under the key extras even though the field is named listAdditionalService,
 * matching the extras key used by ApiAdditionalServicesChanges and the response models.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.ApiSeatModel;

import java.util.List;

public class ApiBusPassengersAdditionalServicesModel {

    @SerializedName("id")
    public int id;
    @SerializedName("seat")
    public ApiSeatModel seat;
    @SerializedName("extras")
    public List<ApiAdditionalServiceModel> listAdditionalService;

    public ApiBusPassengersAdditionalServicesModel(int id, ApiSeatModel seat, List<ApiAdditionalServiceModel> listAdditionalService) {
        this.id = id;
        this.seat = seat;
        this.listAdditionalService = listAdditionalService;
    }
}
