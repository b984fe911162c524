/*
 * DatedItem that also carries an IntegerUniqueKey and a description and always reports itself as
 * priority.
 */
package app.models;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

import java.util.Date;

import pets.adapters.PetAdapterDelegate;

public class KeyedDatedItem extends DatedItem{

    public final IntegerUniqueKey key;
    public final String description;


    /**
     * Parameter order differs from DatedItem: amount comes last, after key and description.
     */
    public KeyedDatedItem(Date date, String label, int count, IntegerUniqueKey key, String description, double amount) {
        super(date, label, count, amount);
        this.key = key;
        this.description = description;
    }

    @Override
    public boolean isPriority() {
        return true;
    }

    @Override public int accept(PetAdapterDelegate visitor) {
        // Here this has the static type KeyedDatedItem, so Java picks a getLayoutId overload for
        // that type if the delegate declares one.
        return visitor.getLayoutId(this);
    }
}
