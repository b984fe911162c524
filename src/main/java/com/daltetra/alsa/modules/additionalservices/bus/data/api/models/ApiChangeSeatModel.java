/*
 * Outer change-seat request body that nests an ApiChangeSeatBusModel under the JSON key onSeats,
 * giving onSeats.departureBuses.
 */
package com.daltetra.alsa.modules.additionalservices.bus.data.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiChangeSeatModel {
    @SerializedName("onSeats")
    ApiChangeSeatBusModel outgoingBuses;

    public ApiChangeSeatModel(ApiChangeSeatBusModel outgoingBuses) {
        this.outgoingBuses = outgoingBuses;
    }
}
