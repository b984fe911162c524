/*
 * List entry with final date, label, count and amount fields that reports its layout id to a
 * PetAdapterDelegate visitor.
 */
package app.models;

import java.util.Date;

import pets.adapters.PetAdapterDelegate;

import adapter.Visitable;

public class DatedItem implements Visitable<PetAdapterDelegate> {

    public final int count;
    public final double amount;
    public final Date date;
    public final String label;


    public DatedItem(Date date, String label, int count, double amount) {
        this.count = count;
        this.amount = amount;
        this.date = date;
        this.label = label;
    }

    public boolean isPriority() {
        // Plain items are never priority; KeyedDatedItem overrides this to return true.
        return false;
    }

    @Override public int accept(PetAdapterDelegate visitor) {
        // Passing this lets the delegate choose its layout by the item's static type, DatedItem
        // here.
        return visitor.getLayoutId(this);
    }
}
