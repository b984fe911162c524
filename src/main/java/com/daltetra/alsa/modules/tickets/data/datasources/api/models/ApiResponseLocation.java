/*
 * Gson model of one entry in a ticket's locationInfo list: name, stop type, address, times and
 * coordinates, built on ErrorEnvelope like the ticket itself.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiResponseLocation extends ErrorEnvelope {

    @SerializedName("name")
    private String name;

    @SerializedName("stopType")
    private String stopType;

    @SerializedName("address")
    private String address;

    @SerializedName("headerTime")
    private String headerTime;

    @SerializedName("arrivalTime")
    private String arrivalTime;

    /**
     * Coordinates are primitive doubles, so an entry without them yields 0.0 rather than null; the
     * no-arg constructor leaves them at that default.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public ApiResponseLocation() {
    }


    public String getAddress() {
        return address;
    }


    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStopType() {
        return stopType;
    }
}
