/*
 * Carries the outgoing and optional return bus lists as query parameters under one fixed cache
 * key, storing both lists as given.
 */
package app.bus.request;

import com.daltetra.alsa.app.domain.models.QueryParams;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;

import java.util.List;

public class BusSeatsCacheParams implements QueryParams {

    private final List<OutgoingBusModel> outgoingBuses;
    private final List<ReturnBusModel> returnBuses;

    public BusSeatsCacheParams(List<OutgoingBusModel> outgoingBuses, List<ReturnBusModel> returnBuses) {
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
     * True only when the return list is non-null and has at least one element, so callers need not
     * null-check getReturnBuses first.
     */
    public boolean hasReturnBuses() {
        return !(returnBuses == null || returnBuses.isEmpty());
    }


    /**
     * The key does not depend on either list, so every instance yields the same key.
     */
    @Override
    public String getKey() {
        return "KEY_CACHE_SEATS_SELECTED";
    }
}
