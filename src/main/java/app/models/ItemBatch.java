/*
 * Groups one or two DatedItems so that a PetViewTypeDelegate can resolve a single view type for
 * the whole group.
 */
package app.models;

import java.util.ArrayList;
import java.util.List;

import pets.adapters.PetViewTypeDelegate;

import adapter.Visitable;

/**
 * Containing element for grouping DatedItems
 */
public class ItemBatch implements Visitable<PetViewTypeDelegate> {

    /**
     * Starts empty and is filled only by the constructors, so a new batch holds exactly one or two
     * items.
     */
    private List<DatedItem> items = new ArrayList<>();

    public ItemBatch(DatedItem firstItem){
        this.items.add(firstItem);
    }

    public ItemBatch(DatedItem firstItem, DatedItem secondItem){
        this.items.add(firstItem);
        this.items.add(secondItem);
    }

    public List<DatedItem> getItems(){
        // Returns the stored list itself, so changes made by callers alter this batch.
        return items;
    }
    @Override public int accept(PetViewTypeDelegate visitor) {
        return visitor.resolveViewType(this);
    }
}
