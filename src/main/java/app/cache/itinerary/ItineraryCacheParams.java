/*
 * Holds an itinerary string and a page number as query parameters for the itinerary cache.
 */
package app.cache.itinerary;

import com.daltetra.alsa.app.domain.models.QueryParams;

public class ItineraryCacheParams implements QueryParams {
    private final String itinerary;
    private final int page;
    public ItineraryCacheParams(String itinerary, int page) {
        this.itinerary = itinerary;
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public String getItinerary() {
        return itinerary;
    }

    /**
     * The key is a constant, so every instance returns the same key whatever its itinerary or
     * page.
     */
    @Override
    public String getKey() {
        return "key_cache_itinerary";
    }
}
