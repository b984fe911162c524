package viewholders;

import android.view.View;

import adapters.BaseViewHolder;
import passenger.item.NoPassengerItem;

/**
 * Section row of the single-passenger discounts list. Its item carries no data, so the row keeps
 * its inflated layout.
 */
public class PassengerHeaderViewHolder extends BaseViewHolder<NoPassengerItem> {

    public PassengerHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
