/*
 * Immutable record of a seat change: the seat held before, the seat requested and the cost of the
 * change, all fixed by the constructor and read only through getters.
 */
package com.daltetra.alsa.modules.tickets.domain.models;

public class ChangeSeatTicketModel {
    private final String originalTicketSeat;
    private final String newTicketSeat;
    private final float changeCost;

    public ChangeSeatTicketModel(String originalTicketSeat, String newTicketSeat, float changeCost) {
        this.originalTicketSeat = originalTicketSeat;
        this.newTicketSeat = newTicketSeat;
        this.changeCost = changeCost;
    }

    public float getChangeCost() {
        return changeCost;
    }

    public String getNewTicketSeat() {
        return newTicketSeat;
    }

    public String getOriginalTicketSeat() {
        return originalTicketSeat;
    }
}
