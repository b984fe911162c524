/*
 * Binds a ReturnJourney into the shared journey-detail row and supplies the journey-type text that
 * the base bind asks for first. Along with the text, getJourneyType sets the separator's
 * visibility and the arrow's background from the round-trip flag. Those two views therefore follow
 * the journey last bound, unless that journey was an EmptyJourney.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.bustravel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.passengers.model.ReturnJourney;

public class BusTravelDetailDirectViewHolder extends BusTravelDetailViewHolder<ReturnJourney> {

    @BindView(2131362507)
    ImageView imgArrow;
    @BindView(2131362692)
    LinearLayout lineSeparator;

    public BusTravelDetailDirectViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ReturnJourney object) {
        // The base bind stores object in detail before it calls getJourneyType, so the round-trip
        // check reads this journey, not the one bound before.
        super.bind(object);
        detail = object;
    }

    @Override
    protected String getJourneyType() {
        // Round trips show the separator and the expandable arrow
        if (detail.isRoundTrip) {
            String journeyType = getContext().getString(2131951801);
            lineSeparator.setVisibility(View.VISIBLE);
            imgArrow.setBackgroundResource(2131231465);
            return journeyType;
        } else {
            String journeyType = getContext().getString(2131951800);
            lineSeparator.setVisibility(View.GONE);
            imgArrow.setBackgroundResource(2131231464);
            return journeyType;
        }
    }

}
