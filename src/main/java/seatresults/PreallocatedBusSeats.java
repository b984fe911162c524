package seatresults;

import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The buses of the booking after free seats were given to its passengers, with the seats given on
 * each bus.
 */
public class PreallocatedBusSeats {

    private final BusesSeatsSelectedForPassengerModel busesSeats;
    private final List<List<SeatModel>> outgoingSeats;
    private final List<List<SeatModel>> returnSeats;

    public PreallocatedBusSeats(BusesSeatsSelectedForPassengerModel busesSeats, List<List<SeatModel>> outgoingSeats,
                                List<List<SeatModel>> returnSeats) {
        this.busesSeats = busesSeats;
        this.outgoingSeats = outgoingSeats;
        this.returnSeats = returnSeats;
    }

    public BusesSeatsSelectedForPassengerModel getBusesSeats() {
        return busesSeats;
    }

    /** The seats given on each bus, outgoing buses first, then return buses. */
    public List<List<SeatModel>> getSeats() {
        List<List<SeatModel>> seats = new ArrayList<>(outgoingSeats);
        seats.addAll(returnSeats);
        return seats;
    }
}
