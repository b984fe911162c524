/*
 * Binds a SingleJourney into the shared journey-detail row. Its journey-type text is a string
 * resource chosen by the round-trip flag and formatted with detail.getTransfers(). The same branch
 * sets the separator's visibility and the arrow's background.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.bustravel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.passengers.model.SingleJourney;

public class BusTravelDetailTransferHeadViewHolder extends BusTravelDetailViewHolder<SingleJourney> {

    @BindView(2131362507)
    ImageView imgArrow;
    @BindView(2131362692)
    LinearLayout lineSeparator;

    public BusTravelDetailTransferHeadViewHolder(android.view.View itemView) {
        super(itemView);
    }

    @Override
    public void bind(SingleJourney object) {
        super.bind(object);
        detail = object;
    }

    @Override
    protected String getJourneyType() {

        if (!detail.isRoundTrip) {
            imgArrow.setBackgroundResource(2131231464);
            lineSeparator.setVisibility(View.GONE);
            // The transfer count is passed as the format argument of the chosen string resource,
            // and the round-trip branch below does the same.
            return getContext().getString(2131953357, detail.getTransfers());
        } else {
            lineSeparator.setVisibility(View.VISIBLE);
            imgArrow.setBackgroundResource(2131231465);
            return getContext().getString(2131953358, detail.getTransfers());
        }

    }
}
