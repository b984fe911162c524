/*
 * Concrete Item with no behaviour of its own; every value goes straight to the Item constructor.
 */
package itinerary;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

public class PrimaryItem extends Item {
    public PrimaryItem(IntegerUniqueKey key, String name, String code, int count, double price) {
        super(key, name, code, count, price);
    }
}
