/*
 * Mutable domain record for one seat, identified by the IntegerUniqueKey passed to EntityModel,
 * with plain getters and setters for its layout, passenger, fare and change data. getType is the
 * only accessor that changes what it returns, turning a missing type into SeatType.FREE.
 * labelNumber and groupSeat start as empty strings, while the other reference fields start as
 * null.
 */
package com.daltetra.alsa.modules.changeseat.domain.models;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.PassengerFares;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatLocation;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatType;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

public class SeatModel extends EntityModel<IntegerUniqueKey> {
    private SeatType type;

    /**
     * Empty-string defaults keep getLabelNumber and getGroupSeat from returning null unless a
     * setter is passed null.
     */
    private String labelNumber ="";
    private String groupSeat ="";
    private String floor;
    private String groupFlight;
    private String direction;
    /**
     * Defaults to false and changes only through setChanged; no other setter here touches it.
     */
    private boolean changed;
    private SeatLocation location;
    private String typeDescription;
    private PassengerModel passenger;
    private List<PassengerFares> passengerFaresList;

    public SeatModel(IntegerUniqueKey uniqueKey) {
        super(uniqueKey);
    }

    public String getDirection() {
        return direction;
    }

    public String getFloor() {
        return floor;
    }

    public String getGroupFlight() {
        return groupFlight;
    }

    public String getGroupSeat() {
        return groupSeat;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public PassengerModel getPassenger() {
        return passenger;
    }

    public List<PassengerFares> getPassengerFaresList() {
        return passengerFaresList;
    }

    public SeatLocation getSeatLocation() {
        return location;
    }

    public SeatType getType() {
        // A type never set, or set to null, reads as FREE, so callers cannot tell an unset type
        // from an explicit FREE.
        return type != null ? type : SeatType.FREE;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setGroupFlight(String groupFlight) {
        this.groupFlight = groupFlight;
    }

    public void setGroupSeat(String groupSeat) {
        this.groupSeat = groupSeat;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public void setPassenger(PassengerModel passenger) {
        this.passenger = passenger;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through
     * getPassengerFaresList.
     */
    public void setPassengerFaresList(List<PassengerFares> passengerFaresList) {
        this.passengerFaresList = passengerFaresList;
    }

    public void setSeatLocation(SeatLocation location) {
        this.location = location;
    }

    public void setType(SeatType type) {
        this.type = type;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }
}
