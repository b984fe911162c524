/*
 * Abstract named list of Item entries. It can report whether any entry is a SpecialItem, and
 * accept passes the group to a ResultVisitor and returns the visitor's int.
 */
package itinerary;

import app.cache.query.ResultVisitor;

import adapter.Visitable;

import java.util.List;

public abstract class ItemGroup implements Visitable<ResultVisitor> {
    public final String name;
    public final List<Item> items;

    public ItemGroup(String name, List<Item> items) {
        this.name = name;
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Scans in list order and stops at the first SpecialItem. An empty list gives false, null
     * elements are skipped because instanceof is false for them, and a null list throws
     * NullPointerException.
     */
    public boolean hasSpecialItem() {
        for (Item item : getItems()) {
            if (item instanceof SpecialItem) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int accept(ResultVisitor visitable) {
        return visitable.visitResult(this);
    }
}
