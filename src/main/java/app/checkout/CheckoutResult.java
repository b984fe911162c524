package app.checkout;

import app.itinerary.model.ItineraryStop;

import java.util.List;

/**
 * The stops of one expedition as loaded from its stages; null when the service sent no list.
 */
public class CheckoutResult {
    private final List<ItineraryStop> stops;

    public CheckoutResult(List<ItineraryStop> stops) {
        this.stops = stops;
    }

    public List<ItineraryStop> getStops() {
        return stops;
    }
}
