/*
 * Builds the selected-seats summary. Outgoing buses and then return buses are gathered into one
 * list, and each bus becomes a block whose header is "origin - destination" and whose body has one
 * line per selected seat.
 */
package servicemappers;

import mapper.Mapper;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.SeatsSelectedModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the selected seats for the summary modal: one block per bus (outgoing first), headed by
 * its route, with one line per selected seat.
 */
public class SeatStore implements Mapper<BusesSeatsSelectedForPassengerModel, List<SeatsSelectedModel>> {

    @Override
    public List<SeatsSelectedModel> map(BusesSeatsSelectedForPassengerModel buses) {
        List<SeatsSelectedModel> blocks = new ArrayList<>();
        List<BusModel> all = new ArrayList<>();
        // Each direction is added only when present, so a booking with only outgoing buses still
        // gets its blocks, and one with neither gets an empty list.
        if (buses.hasOutgoingBuses()) all.addAll(buses.getOutgoingBuses());
        if (buses.hasReturnBuses()) all.addAll(buses.getReturnBuses());
        for (BusModel bus : all) {
            blocks.add(toBlock(bus));
        }
        return blocks;
    }

    private SeatsSelectedModel toBlock(BusModel bus) {
        SeatsSelectedModel block = new SeatsSelectedModel();
        block.setHeaderBlockSeats(bus.getOriginName() + " - " + bus.getDestinationName());
        List<String> lines = new ArrayList<>();
        List<SeatModel> seats = bus.getSelectedSeats();
        // A bus whose selected-seat list is null still gets a block, with its header and an empty
        // body.
        if (seats != null) {
            for (SeatModel seat : seats) {
                // A seat with a passenger gives "<name surname>: <label>", so label 12 becomes
                // "...: 12"; a seat with no passenger shows its label alone.
                lines.add(seat.getPassenger() != null
                        ? seat.getPassenger().getNameSurname() + ": " + seat.getLabelNumber()
                        : seat.getLabelNumber());
            }
        }
        block.setBodyBlockSeats(lines);
        return block;
    }
}
