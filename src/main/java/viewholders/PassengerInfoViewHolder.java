package viewholders;

import android.view.View;

import com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengerPresenter;
import adapters.BaseViewHolder;
import passenger.item.EmptyPassengerItem;

/**
 * Section row of the single-passenger discounts list. Its item carries no data, so the row keeps
 * its inflated layout.
 */
public class PassengerInfoViewHolder extends BaseViewHolder<EmptyPassengerItem> {

    public PassengerInfoViewHolder(View itemView, SinglePassengerPresenter presenter) {
        super(itemView);
    }
}
