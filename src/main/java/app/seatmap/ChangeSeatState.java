/*
 * Holds the inputs for a seat-change screen: the outbound and return buses, the passengers, a
 * journey type, a seat count and four flags. Every field is final and set once in the constructor,
 * which stores each reference as it is passed, and the getters only return them.
 */
package app.seatmap;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.JourneyType;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

public class ChangeSeatState {
    private final BusModel bus;
    private final BusModel returnBus;
    private final List<PassengerModel> passengers;
    private final int seatCount;
    private final boolean editable;
    private final JourneyType viewModel;
    private final boolean roundTrip;
    private final boolean flexible;
    private final boolean exchangeAllowed;

    /**
     * The arguments do not follow field order. The round-trip flag comes sixth and the return bus
     * seventh. flexible and exchangeAllowed are adjacent booleans, so swapping them still
     * compiles.
     */
    public ChangeSeatState(BusModel bus, List<PassengerModel> passengers,
                           JourneyType viewModel, int seatCount, boolean editable , boolean roundtripBooking, BusModel busReturn, boolean flexible,boolean exchangeAllowed) {
        this.bus = bus;
        this.passengers = passengers;
        this.viewModel = viewModel;
        this.seatCount = seatCount;
        this.editable = editable;
        this.roundTrip = roundtripBooking;
        this.returnBus = busReturn;
        this.flexible = flexible;
        this.exchangeAllowed = exchangeAllowed;
    }

    public BusModel getBus() {
        return bus;
    }

    /**
     * Nothing here ties returnBus to isRoundTrip, because the constructor accepts any pairing of
     * the two.
     */
    public BusModel getReturnBus(){
        return returnBus;
    }

    public List<PassengerModel> getPassengers() {
        return passengers;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public JourneyType getViewModel() {
        return viewModel;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isExchangeAllowed() {
        return exchangeAllowed;
    }

    public boolean isFlexible() {
        return flexible;
    }


    public boolean isRoundTrip() {
        return roundTrip;
    }
}
