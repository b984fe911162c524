/*
 * Carries the outgoing and return bus lists as query parameters, keyed by one fixed cache key, so
 * every instance maps to the same cache entry.
 */
package app.bus.query;

import com.daltetra.alsa.app.domain.models.QueryParams;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;

import java.util.List;

public class BusSeatsParams implements QueryParams {
    private final List<OutgoingBusModel> outgoingBuses;
    private final List<ReturnBusModel> returnBuses;
    public BusSeatsParams(List<OutgoingBusModel> outgoingBuses, List<ReturnBusModel> returnBuses) {
        this.outgoingBuses = outgoingBuses;
        this.returnBuses = returnBuses;
    }
    public List<OutgoingBusModel> getOutgoingBuses() {
        return outgoingBuses;
    }

    public List<ReturnBusModel> getReturnBuses() {
        return returnBuses;
    }

    /**
     * True only for a non-null, non-empty list, so null and empty both mean no return leg.
     */
    public boolean hasReturnBuses() {
        return returnBuses != null && !returnBuses.isEmpty();
    }

    @Override
    public String getKey() {
        // Constant, independent of the bus lists held.
        return "KEY_CACHE_REMOVE_SEATS_SELECTED";
    }
}
