/*
 * Groups a list of tickets and answers questions across it: finding one passenger's ticket by
 * email or document id, counting distinct passengers and checking whether every ticket is
 * cancelled. The list is held by reference, and each query scans it in order.
 */
package com.daltetra.alsa.modules.tickets.domain.models;

import com.daltetra.alsa.app.domain.models.AggregateModel;

import java.util.ArrayList;
import java.util.List;

public class TicketsAggregate extends AggregateModel {
    private final List<TicketModel> ticketModelList;

    public TicketsAggregate(List<TicketModel> ticketModelList) {
        this.ticketModelList = ticketModelList;
    }

    private TicketModel getTicketPassengerByEmail(String passengerEmail) {
        for (TicketModel ticket : ticketModelList) {
            if (ticket.getPassengerEmail().equalsIgnoreCase(passengerEmail))
                return ticket;
        }
        return null;
    }

    private TicketModel getTicketPassengerById(String passengerId) {
        // Strips leading zeros but keeps at least one character: "000123" becomes "123" and "000"
        // becomes "0"; stored DNIs are compared as they are, ignoring case.
        passengerId = passengerId.replaceFirst("^0+(?!$)","");
        for (TicketModel ticket : ticketModelList) {
            if (ticket.getPassengerDni().equalsIgnoreCase(passengerId))
                return ticket;
        }
        return null;
    }

    public int getNumPassengers() {
        List<String> passengerList = new ArrayList<>();
        for (TicketModel ticket : ticketModelList) {
            // Tickets with equal footprints count once, so three tickets where two share DNI, name
            // and type give 2.
            if (!passengerList.contains(ticket.getPassengerFootprint()))
                passengerList.add(ticket.getPassengerFootprint());
        }
        return passengerList.size();
    }

    public List<TicketModel> getTicketList() {
        return ticketModelList;
    }

    public TicketModel getTicketPassenger(String passenger) {
        // Any input containing @ is treated as an email; the first matching ticket is returned, or
        // null if none matches.
        if(passenger.contains("@")){
            return getTicketPassengerByEmail(passenger);
        }
        return getTicketPassengerById(passenger);
    }

    public boolean isAllCancelled() {
        for (TicketModel ticket : ticketModelList) {
            // An empty list yields true, since no ticket fails the check.
            if (!ticket.isCancelledMark())
                return false;
        }
        return true;
    }
}
