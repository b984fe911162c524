/*
 * Carries two PassengerDiscount lists as read-only views, plus a helper that tests any list for
 * content.
 */
package shared.results;

import java.util.Collections;
import java.util.List;

import app.passenger.model.PassengerDiscount;

public class PairedItemLists {
    private final List<PassengerDiscount> primaryItems;
    private final List<PassengerDiscount> secondaryItems;

    public PairedItemLists(List<PassengerDiscount> primaryItems, List<PassengerDiscount> secondaryItems) {
        // unmodifiableList throws a NullPointerException for a null list, so both arguments must
        // be non-null. The views still reflect later changes the caller makes to the original
        // lists.
        this.primaryItems = Collections.unmodifiableList(primaryItems);
        this.secondaryItems = Collections.unmodifiableList(secondaryItems);
    }

    public List<PassengerDiscount> getPrimaryItems() {
        return this.primaryItems;
    }

    public List<PassengerDiscount> getSecondaryItems() {
        return this.secondaryItems;
    }

    public boolean hasItems(List<PassengerDiscount> items) {
        // Returns false for null and for an empty list, and true for a list with at least one
        // element.
        return items != null && !items.isEmpty();
    }
}
