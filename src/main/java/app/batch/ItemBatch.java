/*
 * Pairs a list of itinerary stops with a date and reports whether the list holds anything.
 */
package app.batch;

import app.itinerary.model.ItineraryStop;

import java.util.Date;
import java.util.List;

public class ItemBatch {
    private Date date;
    private final List<ItineraryStop> items;

    public ItemBatch(List<ItineraryStop> items, Date date) {
        this.items = items;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public List<ItineraryStop> getItems() {
        return items;
    }

    /**
     * A null list and an empty list both count as having no items.
     */
    public boolean hasItems(){
        return items != null && !items.isEmpty();
    }
}
