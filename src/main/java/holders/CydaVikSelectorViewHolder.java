package holders;

import android.view.View;

import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikPresenter;
import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.adapters.holders.ItemCydaVikViewHolder;

/**
 * Outbound row of the sport material screen: switching it on takes the material on the outbound
 * leg for the row's passenger, switching it off drops it.
 */
public class CydaVikSelectorViewHolder extends ItemCydaVikViewHolder {

    public CydaVikSelectorViewHolder(View itemView, CydaVikPresenter presenter) {
        super(itemView, presenter);
    }

    @Override
    public void onDisabled() {
        presenter.addOutbound(item);
    }

    @Override
    public void onEnabled() {
        presenter.removeOutbound(item);
    }
}
