/*
 * Serializable record of the seat price for one passenger, identified by passenger id and
 * passenger type. All three fields can be replaced after construction through the setters.
 */
package com.daltetra.alsa.modules.additionalservices.seats.domain.models;

import java.io.Serializable;

public class PassengerFares implements Serializable {

    private String idPassenger;
    private String passengerType;
    /**
     * A boxed Double, so the price may be null. Unboxing a null into a double throws
     * NullPointerException.
     */
    private Double grossPriceSeat;

    public PassengerFares(String idPassenger, String passengerType, Double grossPriceSeat) {
        this.idPassenger = idPassenger;
        this.passengerType = passengerType;
        this.grossPriceSeat = grossPriceSeat;
    }

    public Double getGrossPriceSeat() {
        return grossPriceSeat;
    }

    public void setGrossPriceSeat(Double grossPriceSeat) {
        this.grossPriceSeat = grossPriceSeat;
    }

    public String getIdPassenger() {
        return idPassenger;
    }

    public void setIdPassenger(String idPassenger) {
        this.idPassenger = idPassenger;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }
}
