/*
 * Carries the data for a seat change: buyer id, locator, direction, chosen seats and passenger
 * type. The fields are set once in the constructor and only read afterwards. The seat list is
 * stored as passed, so later edits to the caller's list show through getListSeats.
 */
package com.daltetra.alsa.modules.additionalservices.seats.domain.models;

import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.List;

public class ChangeSeat {

    private String idBuyer;
    private String locator;


    private String direction;
    private List<SeatModel> listSeats;
    private String passengerType;

    public ChangeSeat(String idBuyer, String locator, String direction, List<SeatModel> listSeats, String passengerType){
        this.idBuyer = idBuyer;
        this.locator = locator;
        this.direction = direction;
        this.listSeats = listSeats;
        this.passengerType = passengerType;
    }

    public String getDirection() {
        return direction;
    }


    public String getIdBuyer() {
        return idBuyer;
    }

    public List<SeatModel> getListSeats() {
        return listSeats;
    }

    public String getLocator() {
        return locator;
    }

    public String getPassengerType() {
        return passengerType;
    }
}
