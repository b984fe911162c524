/*
 * Holds a list of passenger seat selections together with an active flag. It takes part in a
 * visitor pattern: accept passes the summary to an ItineraryVisitor and returns whatever int the
 * visitor's visitItinerary produces.
 */
package cart;

import adapter.Visitable;

import app.booking.passenger.PassengerSeatSelection;
import app.cache.visitor.ItineraryVisitor;

import java.util.List;

public class ItemsSummary implements Visitable<ItineraryVisitor> {
    private final List<PassengerSeatSelection> items;
    private final boolean active;

    public ItemsSummary(List<PassengerSeatSelection> items, boolean active) {
        this.items = items;
        this.active = active;
    }

    public List<PassengerSeatSelection> getItems() {
        return items;
    }

    /**
     * A null list counts as zero items instead of throwing, so callers can ask for the count
     * before any list is set.
     */
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public int accept(ItineraryVisitor visitor) {
        return visitor.visitItinerary(this);
    }
}
