/*
 * View holder for a TransferJourney row whose label shows the journey's transfer count and whether
 * it is a round trip.
 */
package adapters.bustravel;

import android.view.View;

import app.passengers.model.TransferJourney;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.bustravel.BusTravelDetailViewHolder;

public class BusTravelTransferHolder extends BusTravelDetailViewHolder<TransferJourney>
{
    public BusTravelTransferHolder(View view)
    {
        super(view);
    }

    @Override
    public void bind(TransferJourney detail)
    {
        super.bind(detail);
        // Set only after the superclass bind returns; getJourneyType dereferences detail, so it
        // needs a bound journey.
        this.detail = detail;
    }

    @Override
    protected String getJourneyType()
    {
        // getTransfers() fills the format argument of whichever string isRoundTrip selects.
        return (!detail.isRoundTrip)
                ? getContext().getString(R.string.journey_type_transfers, detail.getTransfers())
                : getContext().getString(R.string.journey_type_transfers_round, detail.getTransfers());
    }
}
