/*
 * Gson model of the bus on a ticket, with the chosen seat nested as ApiSeatSelected; the seat
 * getters read through that nested object, so callers never handle it directly.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponseBus {

    @SerializedName("seatSelected")
    private ApiSeatSelected seatSelected;

    @SerializedName("busNumber")
    private String busNumber;

    @SerializedName("type")
    private String type;

    public ApiResponseBus(ApiSeatSelected seatSelected, String busNumber, String type) {
        this.seatSelected = seatSelected;
        this.busNumber = busNumber;
        this.type = type;
    }

    public String getBusNumber() {
        return busNumber;
    }

    /**
     * Returns 0 when no seat object was sent, so a missing seat and a seat whose id is 0 give the
     * same result.
     */
    public int getSeatId() {
        if (seatSelected != null)
            return seatSelected.getId();
        else
            return 0;
    }

    /**
     * Same fallback as getSeatId, with an empty string instead of null when the seat is missing.
     */
    public String getSeatLabel() {
        if (seatSelected != null)
            return seatSelected.getLabel();
        else
            return "";
    }

    public String getType() {
        return type;
    }
}
