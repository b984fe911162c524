/*
 * Adapter contract that supplies one layout for every passenger item and creates ObreNixViewHolder
 * instances bound to the same presenter. getLayoutId ignores the item it is given, and
 * createViewHolder ignores layoutId. As a result, every row uses the same layout and the same
 * holder type.
 */
package app.presentation.passengers;

import adapter.AdapterContract;
import adapters.BaseViewHolder;
import passenger.visit.PassengerVisitable;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixPresenter;
import com.daltetra.alsa.modules.obreNix.presentation.listPassengers.adapter.ObreNixViewHolder;

public class ObreNixViewHolderFactory implements AdapterContract {

    ObreNixPresenter presenter;

    public ObreNixViewHolderFactory(final ObreNixPresenter presenter) {
        this.presenter = presenter;
    }

    public int getLayoutId(PassengerVisitable viewType) {
        return R.layout.content_passengers_frequent_saved_item;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int layoutId) {
        return new ObreNixViewHolder(view, presenter);
    }
}
