/*
 * Abstract immutable base for itinerary entries, holding a key, name, code, count and price in
 * public final fields. accept hands the item to a CydaVikLayoutFactory and returns the int from
 * its getLayoutId.
 */
package itinerary;

import app.cydavik.factory.CydaVikLayoutFactory;

import adapter.Visitable;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

public abstract class Item implements Visitable<CydaVikLayoutFactory> {
    public final IntegerUniqueKey key;
    public final String name;
    public final String code;
    public final int count;
    public final double price;

    public Item(IntegerUniqueKey key, String name, String code, int count, double price) {
        this.key = key;
        this.name = name;
        this.code = code;
        this.count = count;
        this.price = price;
    }

    @Override
    public int accept(CydaVikLayoutFactory visitor) {
        return visitor.getLayoutId(this);
    }
}
