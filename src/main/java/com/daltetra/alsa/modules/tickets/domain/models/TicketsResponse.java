package com.daltetra.alsa.modules.tickets.domain.models;

import java.util.List;

/**
 * The tickets of one locator as the server returned them. The getter returns the list passed to
 * the constructor.
 */
public class TicketsResponse {
    private final List<TicketModel> tickets;

    public TicketsResponse(List<TicketModel> tickets) {
        this.tickets = tickets;
    }

    public List<TicketModel> getTickets() {
        return tickets;
    }

    /** False for a null or empty list. */
    public boolean hasTickets() {
        return tickets != null && !tickets.isEmpty();
    }

    /** True when every ticket is marked cancelled; an empty list counts as all cancelled. */
    public boolean isAllCancelled() {
        if (tickets != null) {
            for (TicketModel ticket : tickets) {
                if (!ticket.isCancelledMark()) {
                    return false;
                }
            }
        }
        return true;
    }
}
