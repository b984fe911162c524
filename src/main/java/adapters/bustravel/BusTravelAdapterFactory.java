/*
 * Maps each journey kind to a layout resource, then turns that layout id, used as the view type,
 * back into a view holder. Each layout getter ignores its journey argument and returns a fixed id.
 * createViewHolder switches on the same ids, so each getter's result and its case must stay
 * paired.
 */
package adapters.bustravel;

import android.view.View;

import adapters.BaseViewHolder;
import app.passengers.model.EmptyJourney;
import app.passengers.model.ReturnJourney;
import app.passengers.model.SingleJourney;
import app.passengers.model.TransferJourney;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.bustravel.BusTravelDetailDirectViewHolder;
import com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.bustravel.BusTravelDetailTransferHeadViewHolder;

import viewholders.EmptyViewHolder;

public class BusTravelAdapterFactory implements BusTravelTypeResolver
{
    @Override
    public int getDirectLayoutId(ReturnJourney journey)
    {
        return R.layout.bus_travel_detail_direct_view;
    }

    @Override
    public int getNoteLayoutId(EmptyJourney journey)
    {
        return R.layout.bus_travel_direct_view;
    }

    @Override
    public int getTransferHeadLayoutId(SingleJourney journey)
    {
        return R.layout.bus_travel_detail_transfer_head_view;
    }

    @Override
    public int getTransferLayoutId(TransferJourney journey)
    {
        return R.layout.bus_travel_transfer_view;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType)
    {
        // Example: getNoteLayoutId gives bus_travel_direct_view, which reaches the
        // BusTravelDirectHolder case. Any id not listed falls to EmptyViewHolder, including a
        // layout returned by a getter that has no case here.
        switch (viewType)
        {
            case R.layout.bus_travel_detail_direct_view:
                return new BusTravelDetailDirectViewHolder(view);
            case R.layout.bus_travel_direct_view:
                return new BusTravelDirectHolder(view);
            case R.layout.bus_travel_detail_transfer_head_view:
                return new BusTravelDetailTransferHeadViewHolder(view);
            case R.layout.bus_travel_transfer_view:
                return new BusTravelTransferHolder(view);
            default:
                return new EmptyViewHolder(view);
        }
    }
}
