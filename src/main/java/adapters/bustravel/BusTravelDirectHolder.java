/*
 * View holder for an EmptyJourney row, labelled one-way or round trip; bind keeps the journey in
 * detail for getJourneyType.
 */
package adapters.bustravel;

import android.view.View;

import app.passengers.model.EmptyJourney;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.bustravel.BusTravelDetailViewHolder;

public class BusTravelDirectHolder extends BusTravelDetailViewHolder<EmptyJourney>
{
    public BusTravelDirectHolder(View view)
    {
        super(view);
    }

    @Override
    public void bind(EmptyJourney detail)
    {
        super.bind(detail);
        // detail is assigned after bind, and getJourneyType reads it.
        this.detail = detail;
    }

    @Override
    protected String getJourneyType()
    {
        // When isRoundTrip is false this picks the one-way string, otherwise the round-trip
        // string; both are read through the view's context.
        return (!detail.isRoundTrip)
                ? getContext().getString(R.string.journey_type_one_way)
                : getContext().getString(R.string.journey_type_round);
    }
}
