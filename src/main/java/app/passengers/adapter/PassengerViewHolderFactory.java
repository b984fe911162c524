/*
 * Maps passenger list items to view types, and view types back to view holders. It uses layout
 * resource ids as the view-type values, so each type names the layout it stands for. Every holder
 * it creates receives the same presenter.
 */
package app.passengers.adapter;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersPresenter;
import com.daltetra.alsa.modules.passengers.presentation.selector.adapter.holders.EmptyPassengerViewHolder;
import com.daltetra.alsa.modules.passengers.presentation.selector.adapter.holders.PassengerViewHolder;

import adapters.BaseViewHolder;

import items.EmptyPassengerItem;
import items.PassengerItem;

public class PassengerViewHolderFactory implements ViewTypeResolver {

    PassengersPresenter presenter;

    public PassengerViewHolderFactory(PassengersPresenter passengersPresenter) {
        this.presenter = passengersPresenter;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        switch (viewType) {
            case R.layout.item_adapter_empty_passenger:
              return new EmptyPassengerViewHolder(view, presenter);
            case R.layout.item_adapter_passenger:
            // Any view type other than the empty-passenger layout, including unknown ones, gets a
            // regular PassengerViewHolder.
            default:
                return new PassengerViewHolder(view, presenter);
        }
    }

    @Override
    public int getEmptyViewType(EmptyPassengerItem emptyItem) {
        return R.layout.item_adapter_empty_passenger;
    }

    @Override
    public int getPassengerViewType(PassengerItem passengerItem) {
        return R.layout.item_adapter_passenger;
    }
}
