/*
 * Gson-mapped response extending ErrorEnvelope that returns a list of extras plus a fareSeat,
 * reusing ApiAdditionalServiceModel for the extras and the seats module's ApiSeatModel for the
 * seat.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.ApiSeatModel;

import java.util.List;

public class ApiAdditionalServicesChanges extends ErrorEnvelope {
    @SerializedName("extras")
    public List<ApiAdditionalServiceModel> extras;
    @SerializedName("fareSeat")
    public ApiSeatModel fareSeat;
}
