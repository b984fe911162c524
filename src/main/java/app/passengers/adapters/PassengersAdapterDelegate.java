/*
 * Adapter delegate for passenger summary rows: it gives every item one layout resource and wraps
 * each view it is handed in a PassengersViewHolder.
 */
package app.passengers.adapters;

import adapter.AdapterContract;
import adapters.BaseViewHolder;
import app.passengers.model.PassengerViewModel;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.passengers.PassengersViewHolder;

public class PassengersAdapterDelegate implements AdapterContract {
    /**
     * The item is ignored, so every passenger row gets the same layout.
     */
    public int getItemLayout(PassengerViewModel item) {
        return R.layout.holder_passengers_summary;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new PassengersViewHolder(view);
    }
}
