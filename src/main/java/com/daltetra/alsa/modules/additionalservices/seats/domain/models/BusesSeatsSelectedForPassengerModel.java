/*
 * Holds the outgoing and return buses that a passenger's seat selection covers, plus a minimum
 * price string. getBusAtPosition and getTotalBuses treat the two lists as one sequence with the
 * outgoing buses first. The has*Buses checks accept null lists. The size-based methods and
 * hasAnyNumeringBus expect both lists to be non-null.
 */
package com.daltetra.alsa.modules.additionalservices.seats.domain.models;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;

import java.util.ArrayList;
import java.util.List;

public class BusesSeatsSelectedForPassengerModel extends ValueModel<BusesSeatsSelectedForPassengerModel> {

    /*******
     * PROPERTIES
     *******/
    private final String minPrice;

    private final List<OutgoingBusModel> outgoingBuses;

    private final List<ReturnBusModel> returnBuses;

    /*******
     * CREATOR
     *******/

    public BusesSeatsSelectedForPassengerModel(List<OutgoingBusModel> outgoingBuses, List<ReturnBusModel> returnBuses, String minPrice) {
        this.outgoingBuses = outgoingBuses;
        this.returnBuses = returnBuses;
        this.minPrice = minPrice;
    }

    /*******
     * PRIVATE
     *******/

    private <T extends BusModel> boolean hasNumeringBuses(List<T> buses) {
        // Stops at the first bus whose isNumering is true. An empty list gives false.
        for (T bus : buses) {
            if (bus.isNumering()) return true;
        }
        return false;
    }

    /*******
     * PUBLIC
     *******/

    public BusModel getBusAtPosition(int position) {
        // Builds a new combined list on each call. Example: with 2 outgoing buses and 1 return
        // bus, positions 0 and 1 are outgoing and 2 is the return bus. Position 3 or any negative
        // value throws IndexOutOfBoundsException.
        List<BusModel> busesList = new ArrayList<>();
        busesList.addAll(getOutgoingBuses());
        busesList.addAll(getReturnBuses());

        return busesList.get(position);
    }

    /*******
     * GETTERS & SETTERS
     *******/

    public String getMinPrice() {
        return minPrice;
    }

    public List<OutgoingBusModel> getOutgoingBuses() {
        return outgoingBuses;
    }

    public List<ReturnBusModel> getReturnBuses() {
        return returnBuses;
    }

    public int getTotalBuses() {
        // Matches the indexing of getBusAtPosition, so valid positions run from 0 to this value
        // minus one.
        return getOutgoingBuses().size() + getReturnBuses().size();
    }

    public boolean hasAnyNumeringBus() {
        return hasNumeringBuses(outgoingBuses) || hasNumeringBuses(returnBuses);
    }

    public boolean hasBuses() {
        return hasOutgoingBuses() || hasReturnBuses();
    }

    public boolean hasOutgoingBuses() {
        return outgoingBuses != null && !outgoingBuses.isEmpty();
    }

    public boolean hasReturnBuses() {
        return returnBuses != null && !returnBuses.isEmpty();
    }

    @Override
    public boolean isEquals(final BusesSeatsSelectedForPassengerModel model) {
        return false;
    }

    public boolean isOutgoingAndOrReturn() {
        // True when neither direction has more than one bus, for example 1 outgoing and 1 return,
        // or 1 outgoing and none. 2 outgoing buses make it false.
        return getOutgoingBuses().size() < 2 && getReturnBuses().size() < 2;
    }
}
