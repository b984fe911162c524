/*
 * Builds a string map of the chosen outbound journey and fare, and of the return journey and fare
 * when there is one, from a JourneyDiscountQuery.
 */
package mappers;

import java.util.Map;
import java.util.TreeMap;

import app.journeys.query.JourneyDiscountQuery;

public class FareSelectionMapper {
    private final String departureKey = "departureSelected";
    private final String departureFareKey = "departureFareSelected";
    private final String returnKey = "returnSelected";
    private final String returnFareKey = "returnFareSelected";

    public Map<String, String> buildSelectionMap(JourneyDiscountQuery query) {
        // A TreeMap keeps keys sorted, so a round trip yields departureFareSelected,
        // departureSelected, returnFareSelected and returnSelected in that order.
        Map<String, String> selection = new TreeMap<>();
        selection.put(departureKey, query.getOutboundJourneyId());
        selection.put(departureFareKey, query.getOutboundTypeFareName());
        // One-way queries produce only the two departure entries.
        if (query.hasReturnJourney()) {
            selection.put(returnKey, query.getReturnJourneyId());
            selection.put(returnFareKey, query.getReturnTypeFareName());
        }
        return selection;
    }

}
