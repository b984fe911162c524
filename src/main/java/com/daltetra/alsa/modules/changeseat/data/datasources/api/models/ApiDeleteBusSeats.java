/*
 * Gson-mapped list of one bus's seats, read and written under the JSON key "seats".
 */
package com.daltetra.alsa.modules.changeseat.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.ApiSeatModel;

import java.util.List;

public class ApiDeleteBusSeats {
    @SerializedName("seats")
    public List<ApiSeatModel> seats;
}
