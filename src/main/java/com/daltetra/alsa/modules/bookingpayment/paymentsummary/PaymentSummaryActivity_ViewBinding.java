/*
 * Extends the base details binding so the shared views are bound first, then finds the passenger
 * and journey lists by id. On unbind it clears those two fields before letting the base class
 * clear its own.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class PaymentSummaryActivity_ViewBinding extends DetailsActivity_ViewBinding {
    private PaymentSummaryActivity target;

    public PaymentSummaryActivity_ViewBinding(PaymentSummaryActivity target, View source) {
        // super runs first so the base activity's views are bound before these two lists.
        super(target, source);
        this.target = target;

        target.recyclerPassengers = Utils.findRequiredViewAsType(source, R.id.recycler_passengers, "field 'recyclerPassengers'", RecyclerView.class);
        // Each lookup throws if its id is missing or the view is not a RecyclerView.
        target.recyclerBusTravelDetail = Utils.findRequiredViewAsType(source, R.id.recycler_bus_travel_detail, "field 'recyclerBusTravelDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaymentSummaryActivity target = this.target;
        // A second unbind throws here, before reaching super.unbind, so the base bindings are
        // released at most once through this path.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerPassengers = null;
        target.recyclerBusTravelDetail = null;

        super.unbind();
    }
}
