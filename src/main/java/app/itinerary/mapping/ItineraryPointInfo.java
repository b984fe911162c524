/*
 * Reads the position and name of an itinerary point from cache parameters: the page number becomes
 * the order and the itinerary string becomes the name.
 */
package app.itinerary.mapping;

import app.cache.itinerary.ItineraryCacheParams;

public class ItineraryPointInfo {
    public int getOrder(ItineraryCacheParams itineraryCacheParams) {
        return itineraryCacheParams.getPage();
    }

    public String getName(ItineraryCacheParams itineraryCacheParams) {
        return itineraryCacheParams.getItinerary();
    }
}
