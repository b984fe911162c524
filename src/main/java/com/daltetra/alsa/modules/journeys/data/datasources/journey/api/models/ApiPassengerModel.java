/*
 * Passenger entry of a traveller: type code, number and label. It can be read from JSON or built
 * through the constructor, which sets all three.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiPassengerModel {

    @SerializedName("type")
    public int type;

    @SerializedName("number")
    public int number;

    @SerializedName("label")
    public String label;

    public ApiPassengerModel(int type, int number, String label) {
        this.type = type;
        this.number = number;
        this.label = label;
    }
}
