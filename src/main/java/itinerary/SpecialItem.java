/*
 * Concrete Item that ItemGroup.hasSpecialItem detects by its type; it adds nothing else.
 */
package itinerary;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

public class SpecialItem extends Item {
    public SpecialItem(IntegerUniqueKey key, String name, String code, int count, double price) {
        super(key, name, code, count, price);
    }
}
