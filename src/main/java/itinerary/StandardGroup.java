/*
 * ItemGroup subtype that only forwards its name and items upward.
 */
package itinerary;

import java.util.List;

public class StandardGroup extends ItemGroup {
    public StandardGroup(String name, List<Item> items) {
        super(name, items);
    }
}
