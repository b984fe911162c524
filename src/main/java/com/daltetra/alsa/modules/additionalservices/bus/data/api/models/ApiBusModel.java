/*
 * Shared Gson field mapping for one bus, extended by the outgoing and return subclasses so both
 * lists decode the same keys.
 */
package com.daltetra.alsa.modules.additionalservices.bus.data.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.ApiSeatModel;

import java.util.List;

public abstract class ApiBusModel {
    /**
     * The JSON key busNumber is read into id.
     */
    @SerializedName("busNumber") public int id;
    @SerializedName("originName") public String originName;
    @SerializedName("destinationName") public String destinationName;
    @SerializedName("minPrice") public String minPrice;
    @SerializedName("descInfo") public String descInfo;
    @SerializedName("realCoach") public int realCoach;
    @SerializedName("ticketCoach") public int ticketCoach;
    /**
     * The field name matches the JSON key numering exactly, so any rename must keep the annotation
     * value.
     */
    @SerializedName("numering") public boolean numering;
    @SerializedName("seats") public List<ApiSeatModel> seats;

    /**
     * Decoded separately from seats; either list may be missing from the JSON and then stays null.
     */
    @SerializedName("seatsSelected") public List<ApiSeatModel> seatsSelected;
}
