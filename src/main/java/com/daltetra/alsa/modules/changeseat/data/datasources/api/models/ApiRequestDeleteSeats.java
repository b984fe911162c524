/*
 * Gson request body carrying two lists of ApiDeleteBusSeats, serialized under "departureBuses" and
 * "returnBuses"; the outgoingBuses field is the one named "departureBuses" in JSON.
 */
package com.daltetra.alsa.modules.changeseat.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiRequestDeleteSeats {
    @SerializedName("departureBuses")
    public List<ApiDeleteBusSeats> outgoingBuses;

    @SerializedName("returnBuses")
    public List<ApiDeleteBusSeats> returnBuses;

    /**
     * Sets only the departure list; returnBuses keeps whatever it held, null if never set.
     */
    public void setOutgoingBuses(List<ApiDeleteBusSeats> outgoingBuses) {
        this.outgoingBuses = outgoingBuses;
    }

    public void setBuses(List<ApiDeleteBusSeats> outgoingBuses, List<ApiDeleteBusSeats> returnBuses) {
        this.outgoingBuses = outgoingBuses;
        this.returnBuses = returnBuses;
    }
}
