/*
 * Wraps a list of items as both an API error and a failure, and dispatches to visitItemGroup when
 * visited.
 */
package jobevents;

import java.util.List;

import errors.ApiError;
import errors.Failure;

public class ItemGroup implements ApiError, Failure {
    private List<Item> items;

    private ItemGroup(List<Item> items) {
        this.items = items;
    }

    public static ItemGroup of(List<Item> items) {
        return new ItemGroup(items);
    }

    @Override
    public void accept(ItemVisitor visitor) {
        visitor.visitItemGroup(this);
    }

    public List<Item> getItems() {
        return items;
    }

    public Item getFirst() {
        // Returns null both for a null list and for an empty one.
        return items != null && items.size() > 0 ? items.get(0) : null;
    }

    /**
     * Stops at the first special item; returns false for an empty list.
     */
    public boolean hasSpecial() {
        for (Item item : items) {
            if (item.isSpecial()) {
                return true;
            }
        }
        return false;
    }

}
