/*
 * Holds the state of one seat cell in the seat map: seat type, location, passenger fares, blocked
 * flag, layout hints and the passenger assigned to the seat. The seat type drives isFree,
 * isOccupied, isSelected, isBusCorridor and isBusLeisure, which the view holder uses for the
 * image, the label and clickability, so one setSeatType call changes all of them at once. accept()
 * lets the adapter choose the item layout through getItemLayoutId.
 */
package com.daltetra.alsa.modules.changeseat.presentation.viewmodels;

import app.changeseat.adapters.ChangeSeatAdapterContract;

import adapter.Visitable;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.PassengerFares;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatLocation;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatType;
import passengers.SelectorPassengerModel;

import java.util.List;

/**
 * View model for seat
 */

public class SeatViewModel implements Visitable<ChangeSeatAdapterContract> {

    public SeatLocation location;
    /**
     * Starts as "1" until setCategory replaces it, while the other strings start null.
     */
    private String category = "1";
    private String seatNumber;
    private String deck;
    /**
     * Public, and null when the constructor receives null; in that case every type check returns
     * false.
     */
    public SeatType seatType;
    private List<PassengerFares> passengerFares;
    /**
     * Boxed, so getBlocked returns null until setBlocked is called.
     */
    private Boolean blocked;
    private String orientation;
    private String direction;
    private IntegerUniqueKey uniqueKey;

    //Generic View model values
    public String label;
    /**
     * Passenger assigned to this seat; clearSeatInfo sets it back to null, after which
     * matchesUniqueKey returns false.
     */
    public SelectorPassengerModel seatInfo;

    public SeatViewModel(SeatType type) {
        this.seatType = type;
    }

    public void setLocation(SeatLocation location) {
        this.location = location;
    }

    public void setSeatInfo(SelectorPassengerModel seatInfo) {
        this.seatInfo = seatInfo;
    }

    public void setPassengerFares(List<PassengerFares> passengerFares) {
        this.passengerFares = passengerFares;
    }

    public void setUniqueKey(IntegerUniqueKey uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setSeatType(SeatType seatType) {
        this.seatType = seatType;
    }

    /**
     * Double dispatch: the adapter decides the layout id for this model.
     */
    @Override
    public int accept(ChangeSeatAdapterContract adapter) {
        return adapter.getItemLayoutId(this);
    }

    public String getLabel() {
        return label;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getCategory() {
        return category;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getDeck() {
        return deck;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public SeatLocation getSeatLocation() {
        return location;
    }

    public List<PassengerFares> getPassengerFares() {
        return passengerFares;
    }

    public IntegerUniqueKey getUniqueKey() {
        return uniqueKey;
    }

    public boolean isSelected() {
        return this.seatType == SeatType.SELECTED;
    }

    public SeatType getSeatType() {
        return seatType;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDirection() {
        return direction;
    }

    public boolean isBusCorridor() {
        return this.seatType == SeatType.BUS_CORRIDOR;
    }

    /**
     * Compares against the key inside seatInfo, not against this model's own uniqueKey field.
     */
    public boolean matchesUniqueKey(IntegerUniqueKey otherKey) {
        return this.seatInfo != null && this.seatInfo.uniqueKey.isEquals(otherKey);
    }

    public boolean isFree() {
        return this.seatType == SeatType.FREE;
    }

    public boolean isOccupied() {
        return this.seatType == SeatType.OCCUPIED;
    }

    public boolean isBusLeisure() {
        return this.seatType == SeatType.BUS_OCIO;
    }

    public boolean isVertical() {
        // Reads orientation, while isHorizontal reads direction; only the exact strings "V" and
        // "H" count, so "v", null or empty give false.
        return getOrientation() != null && !getOrientation().isEmpty() && getOrientation().equals("V");
    }

    public boolean isHorizontal() {
        return getDirection() != null && !getDirection().isEmpty() && getDirection().equals("H");
    }

    public void clearSeatInfo() {
        this.seatInfo = null;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setDeck(String deck) {
        this.deck = deck;
    }

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }
}
