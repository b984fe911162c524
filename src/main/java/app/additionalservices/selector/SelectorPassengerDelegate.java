/*
 * Supplies a list adapter with view holders and the layout for passenger-selector rows. Every
 * holder it creates gets the presenter passed to the constructor, so taps from all rows reach one
 * presenter.
 */
package app.additionalservices.selector;

import adapter.AdapterContract;
import adapters.BaseViewHolder;
import passengers.SelectorPassengerModel;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.SelectorPassengerPresenter;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.adapters.holders.SelectorPassengerViewHolder;

public class SelectorPassengerDelegate implements AdapterContract {

    private SelectorPassengerPresenter presenter;

    /**
     * Constructor
     *
     * @param presenter presenter
     */
    public SelectorPassengerDelegate(SelectorPassengerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
  public BaseViewHolder createViewHolder(View view, int viewType) {
        // A new holder is built for each view the adapter asks for, and the view type is not read.
        return new SelectorPassengerViewHolder(view, presenter);
    }

    /**
     * The model is not read, so every passenger row uses the same layout.
     */
    public int getLayoutId(SelectorPassengerModel model) {
        return R.layout.item_selectpassengertemp;
    }
}
