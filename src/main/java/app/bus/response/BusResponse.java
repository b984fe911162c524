package app.bus.response;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;

import java.util.List;

/**
 * The buses of a booking with their seats: outgoing buses first, then return buses. Positions
 * count over both lists in that order; more than one bus in a direction means a transfer.
 */
public class BusResponse {

    private final List<OutgoingBusModel> outgoingBuses;
    private final List<ReturnBusModel> returnBuses;
    private final String minPrice;

    public BusResponse(List<OutgoingBusModel> outgoingBuses, List<ReturnBusModel> returnBuses, String minPrice) {
        this.outgoingBuses = outgoingBuses;
        this.returnBuses = returnBuses;
        this.minPrice = minPrice;
    }

    public List<OutgoingBusModel> getOutgoingBuses() {
        return outgoingBuses;
    }

    public List<ReturnBusModel> getReturnBuses() {
        return returnBuses;
    }

    /** The same buses as the seat selection kept on the booking. */
    public BusesSeatsSelectedForPassengerModel getBusesSeatsSelected() {
        return new BusesSeatsSelectedForPassengerModel(outgoingBuses, returnBuses, minPrice);
    }

    /** True when the response has at least one outgoing bus. */
    public boolean isValid() {
        return outgoingBuses != null && !outgoingBuses.isEmpty();
    }

    public int getBusCount() {
        return outgoingBuses.size() + returnBuses.size();
    }

    /** position counts outgoing buses first, then return buses. */
    public BusModel getBusAtPosition(int position) {
        if (position < outgoingBuses.size()) {
            return outgoingBuses.get(position);
        }
        return returnBuses.get(position - outgoingBuses.size());
    }

    public boolean hasOutgoingTransfer() {
        return outgoingBuses.size() > 1;
    }

    public boolean hasReturnTransfer() {
        return returnBuses.size() > 1;
    }

    /** The leg of the outgoing trip the bus at position belongs to, counted from 1. */
    public int getOutgoingTransferIndex(int position) {
        return position + 1;
    }

    /** The leg of the return trip the bus at position belongs to, counted from 1. */
    public int getReturnTransferIndex(int position) {
        return position - outgoingBuses.size() + 1;
    }
}
