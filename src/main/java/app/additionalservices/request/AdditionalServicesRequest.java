package app.additionalservices.request;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

/**
 * The extras of every passenger of a booking, sent for the buses the seats were chosen on. An open
 * return has no return bus yet.
 */
public class AdditionalServicesRequest {

    private final BusesSeatsSelectedForPassengerModel buses;
    private final List<PassengerModel> passengers;
    private final boolean openReturn;

    public AdditionalServicesRequest(BusesSeatsSelectedForPassengerModel buses,
                                     List<PassengerModel> passengers, boolean openReturn) {
        this.buses = buses;
        this.passengers = passengers;
        this.openReturn = openReturn;
    }

    public List<PassengerModel> getPassengers() {
        return passengers;
    }

    public boolean isOutgoing() {
        return buses != null && buses.hasOutgoingBuses();
    }

    public List<OutgoingBusModel> getOutgoingBuses() {
        return buses.getOutgoingBuses();
    }

    public boolean isReturn() {
        return buses != null && buses.hasReturnBuses();
    }

    public List<ReturnBusModel> getReturnBuses() {
        return buses.getReturnBuses();
    }

    /** True for an open return, whose extras go without a bus. */
    public boolean isReturnFree() {
        return openReturn;
    }
}
