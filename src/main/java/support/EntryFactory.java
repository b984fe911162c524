/*
 * Builds ItineraryCacheParams from a record id and a namespace number, creating a new object on
 * every call.
 */
package support;

import app.cache.itinerary.ItineraryCacheParams;

public class EntryFactory {
    public ItineraryCacheParams create (String recordId, int namespace) {
        return new ItineraryCacheParams(recordId, namespace);
    }
}
