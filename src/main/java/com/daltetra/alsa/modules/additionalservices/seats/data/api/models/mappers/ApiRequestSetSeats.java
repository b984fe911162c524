/*
 * Request body that lists seat choices per bus for the departure and return legs, sent under
 * "departureBuses" and "returnBuses". It extends ErrorEnvelope.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

import java.util.List;

public class ApiRequestSetSeats extends ErrorEnvelope {
    @SerializedName("departureBuses")
    List<ApiRequestBusFreeSeatsModel> outgoingBuses;

    @SerializedName("returnBuses")
    List<ApiRequestBusFreeSeatsModel> returnBuses;

    /**
     * Sets only the departure list and leaves returnBuses as it was, which is null on a new
     * instance.
     */
    public void setOutgoingBuses(List<ApiRequestBusFreeSeatsModel> outgoingBuses) {
        this.outgoingBuses = outgoingBuses;
    }

    public void setBuses(List<ApiRequestBusFreeSeatsModel> outgoingBuses, List<ApiRequestBusFreeSeatsModel> returnBuses) {
        this.outgoingBuses = outgoingBuses;
        this.returnBuses = returnBuses;
    }
}
