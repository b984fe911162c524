/*
 * Holds one passenger's seat fare in the JSON form that Gson reads and writes, under the keys
 * given in SerializedName.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiPassengerFaresModel {
    @SerializedName("idPassenger")
    public String idPassenger;
    @SerializedName("passengerType")
    public String passengerType;
    /**
     * Boxed Double, so a price missing from the JSON stays null instead of becoming 0.0.
     */
    @SerializedName("grossPriceSeat")
    public Double grossPriceSeat;

    public ApiPassengerFaresModel(String idPassenger, String passengerType, Double grossPriceSeat) {
        this.idPassenger = idPassenger;
        this.passengerType = passengerType;
        this.grossPriceSeat = grossPriceSeat;
    }
}
