package app.seats;

import android.view.View;

import adapters.BaseViewHolder;
import app.changeseat.adapters.ChangeSeatAdapterContract;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.adapters.holders.DialogChangeSeatOutboundViewHolder;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;

/**
 * Cell contract of the outbound seat grid in the change-seat dialog of the extras list.
 */
public class SeatController implements ChangeSeatAdapterContract {

    @Override
    public BaseViewHolder<?> createViewHolder(View view, int viewType) {
        return new DialogChangeSeatOutboundViewHolder(view);
    }

    @Override
    public int getItemLayoutId(SeatViewModel model) {
        return R.layout.cell_mobile_detailed_seat;
    }
}
