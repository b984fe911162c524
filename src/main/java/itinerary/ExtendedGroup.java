/*
 * ItemGroup subtype that adds nothing beyond the parent's name and item list.
 */
package itinerary;

import java.util.List;

public class ExtendedGroup extends ItemGroup {
    public ExtendedGroup(String name, List<Item> items) {
        super(name, items);
    }
}
