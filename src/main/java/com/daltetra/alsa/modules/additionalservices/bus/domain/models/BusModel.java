/*
 * Domain model of one bus with its seat map and the seats preselected for it, keyed by an
 * IntegerUniqueKey. setSeats tags each seat as window or corridor from its position in the list.
 * getFirstFreeSeats marks seats SELECTED in that same list, and getSelectedSeats later reads those
 * marks back. When no seat map is set, the getters fall back to the preselected list, and the
 * subclass decides whether the bus is outgoing or return.
 */
package com.daltetra.alsa.modules.additionalservices.bus.domain.models;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatLocation;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatType;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BusModel extends EntityModel<IntegerUniqueKey> {
    private String originName;
    private String destinationName;
    private String minPrice;
    private String descInfo;
    private int realCoach;
    private int ticketCoach;
    private boolean numering;
    /**
     * The full seat map, whose SeatModel objects are changed in place when their type and location
     * are set.
     */
    private List<SeatModel> seats;

    /**
     * The preselected seats, matched against the seat map by label number in isSelected.
     */
    private List<SeatModel> seatsSelected;

    public BusModel(IntegerUniqueKey uniqueKey) {
        super(uniqueKey);
    }

    public String getOriginName() {
        return originName;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public int getRealCoach() {
        return realCoach;
    }

    public int getTicketCoach() {
        return ticketCoach;
    }

    public boolean isNumering() {
        return numering;
    }

    public List<SeatModel> getSeats() {
        // Falls back to the preselected list when no seat map is set, and returns null if neither
        // list is set.
        return seats == null? seatsSelected: seats;
    }

    /**
     * Collects the seats in the map whose type is SELECTED, in map order. If there are none, or no
     * map, it returns the preselected list instead, which may be null.
     */
    public List<SeatModel> getSelectedSeats() {
        List<SeatModel> selectedSeats = new ArrayList<>();
        if (seats != null) {
            for (SeatModel seat: seats) {
                if (seat.getType() == SeatType.SELECTED) {
                    selectedSeats.add(seat);
                }
            }
        }

        return selectedSeats.isEmpty() ? seatsSelected: selectedSeats;
    }

    /**
     * Each of the totalToBeSelect rounds takes the first seat in the map that is also preselected
     * and not yet SELECTED, marks it SELECTED and adds it. The mark keeps later rounds from taking
     * it again. A round that finds no such seat adds nothing, so the result can be shorter than
     * asked. Example: preselected labels 3 and 7 and a request for 2; round one takes 3, and round
     * two skips 3 and takes 7. Without a map, the preselected list must hold at least
     * totalToBeSelect entries.
     */
    public List<SeatModel> getFirstFreeSeats(int totalToBeSelect) {
        List<SeatModel> firstFreeSeats = new ArrayList<>();
        for (int i = 0; i < totalToBeSelect; i++) {
            if (seats != null) {
                for (SeatModel seat: seats) {
                    if (isSelected(seat) && notAssignedYet(seat)) {
                        seat.setType(SeatType.SELECTED);
                        firstFreeSeats.add(seat);
                        break;
                    }
                }
            } else {
                // Without a seat map, fall back to the preselected seats
                firstFreeSeats.add(seatsSelected.get(i));
            }

        }

        return firstFreeSeats;
    }

    /**
     * Tests membership in the preselected list by label number, not the SELECTED type, and returns
     * false when there is no preselected list.
     */
    private boolean isSelected(SeatModel seat) {
        if (seatsSelected != null) {
            for (SeatModel seatSelected: seatsSelected) {
                if (seat.getLabelNumber().equals(seatSelected.getLabelNumber())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Stays true until getFirstFreeSeats or other code sets the seat's type to SELECTED.
     */
    private boolean notAssignedYet(SeatModel seat) {
        return seat.getType() != SeatType.SELECTED;
    }

    /**
     * Returns the stored preselected list itself, or null if none was set.
     */
    public List<SeatModel> getSeatsPreSelected() {
        return seatsSelected;
    }

    /**
     * Replaces the seat map without recomputing seat locations, unlike setSeats.
     */
    public void modifySeatsSelectedToBusAtPosition(List<SeatModel> list) {
        this.seats = list;
    }

    /**
     * Both checks use the concrete subclass, so a bus of neither subclass answers false to each.
     */
    public boolean isOutgoing() {
        return this instanceof OutgoingBusModel;
    }

    public boolean isReturn() {
        return this instanceof ReturnBusModel;
    }


    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public void setRealCoach(int realCoach) {
        this.realCoach = realCoach;
    }

    public void setTicketCoach(int ticketCoach) {
        this.ticketCoach = ticketCoach;
    }

    public void setNumering(boolean numering) {
        this.numering = numering;
    }

    /**
     * Setting the map also tags every seat's location, so each seat's location follows from its
     * index in the list.
     */
    public void setSeats(List<SeatModel> seats) {
        this.seats = seats;
        addSeatLocation();
    }

    public void setSeatsSelected(List<SeatModel> seatsSelected) {
        this.seatsSelected = seatsSelected;
    }

    /**
     * Tags each seat as corridor or window by calling isBusCorridor on its list index, and leaves
     * a null map alone.
     */
    private void addSeatLocation() {
        if (seats != null) {
            for (int i = 0; i < seats.size(); i++) {
                if (isBusCorridor(i)) {
                    seats.get(i).setSeatLocation(SeatLocation.BUS_CORRIDOR);
                } else {
                    seats.get(i).setSeatLocation(SeatLocation.WINDOW);
                }
            }
        }
    }

    // Seats come in rows of four; the two middle ones are on the corridor
    private boolean isBusCorridor(int i) {
        // Adding 4 to indexes 0 to 3 leaves the remainder mod 4 unchanged, so the first row is
        // judged like any other.
        if (i < 4) {
            i += 4;
        }

        // Example: indexes 5 and 6 give 1 and 2 and are corridor seats, while indexes 4 and 7 give
        // 0 and 3 and are window seats.
        int mod = i % 4;
        return mod == 1 || mod == 2;
    }
}
