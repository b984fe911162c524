/*
 * View holder for TravellerElement rows. bind keeps the latest item in a package-visible field,
 * replacing any previously bound item.
 */
package holders;

import android.view.View;

import visitor.elements.TravellerElement;

import adapters.BaseViewHolder;

public class StoredItemViewHolder extends BaseViewHolder<TravellerElement> {
    TravellerElement item;

    public StoredItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(TravellerElement item) {
        this.item = item;

    }


}
