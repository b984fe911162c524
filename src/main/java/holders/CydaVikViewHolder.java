/*
 * Return-leg row holder: its two callbacks pass the row's item to the presenter's return-leg
 * methods.
 */
package holders;

import android.view.View;

import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikPresenter;
import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.adapters.holders.ItemCydaVikViewHolder;

/**
 * Return row of the sport material screen, the counterpart of CydaVikSelectorViewHolder.
 */
public class CydaVikViewHolder extends ItemCydaVikViewHolder {

    public CydaVikViewHolder(View itemView, CydaVikPresenter presenter) {
        super(itemView, presenter);
    }

    /**
     * onDisabled adds the item to the return leg and onEnabled removes it, the same pairing the
     * outbound row uses.
     */
    @Override
    public void onDisabled() {
        presenter.addReturn(item);
    }

    @Override
    public void onEnabled() {
        presenter.removeReturn(item);
    }
}
