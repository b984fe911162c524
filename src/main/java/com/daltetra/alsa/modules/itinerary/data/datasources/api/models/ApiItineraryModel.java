package com.daltetra.alsa.modules.itinerary.data.datasources.api.models;

import com.daltetra.alsa.app.data.api.ErrorEnvelope;
import com.google.gson.annotations.SerializedName;

/**
 * One stop of an expedition as sent by the API. Gson fills the fields by JSON key; missing
 * coordinates stay 0.
 */
public class ApiItineraryModel extends ErrorEnvelope {

    @SerializedName("startTime")
    public String startTime;

    @SerializedName("endTime")
    public String endTime;

    @SerializedName("name")
    public String name;

    @SerializedName("address")
    public String address;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("stopType")
    public String stopType;
}
