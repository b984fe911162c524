/*
 * Connects a BusTravelDetailViewHolder to the twelve views it displays and releases them again
 * under ButterKnife's Unbinder contract. The constructor looks up each view under source by its id
 * and assigns it to the matching holder field; unbind nulls those fields. The direct and
 * transfer-head bindings call this constructor first and this unbind last.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.bustravel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusTravelDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; unbind treats null as a sign of a
     * repeated call.
     */
    private BusTravelDetailViewHolder target;

    public BusTravelDetailViewHolder_ViewBinding(BusTravelDetailViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType raises an exception whose message uses the quoted field
        // description when the id is absent under source or the view has another type. A layout
        // lacking any of these ids therefore cannot be bound.
        target.labelDate = Utils.findRequiredViewAsType(source, 2131362599, "field 'labelDate'", TextView.class);
        target.labelJourneyType = Utils.findRequiredViewAsType(source, 2131362618, "field 'labelJourneyType'", TextView.class);
        target.labelBusType = Utils.findRequiredViewAsType(source, 2131362598, "field 'labelBusType'", TextView.class);
        target.labelDepartureHour = Utils.findRequiredViewAsType(source, 2131362602, "field 'labelDepartureHour'", TextView.class);
        target.labelArrivalHour = Utils.findRequiredViewAsType(source, 2131362595, "field 'labelArrivalHour'", TextView.class);
        target.labelOrigin = Utils.findRequiredViewAsType(source, 2131362633, "field 'labelOrigin'", TextView.class);
        target.labelDestination = Utils.findRequiredViewAsType(source, 2131362607, "field 'labelDestination'", TextView.class);
        target.labelDuration = Utils.findRequiredViewAsType(source, 2131362609, "field 'labelDuration'", TextView.class);
        target.labelTravelType = Utils.findRequiredViewAsType(source, 2131362653, "field 'labelTravelType'", TextView.class);
        target.labelBusNumber = Utils.findRequiredViewAsType(source, 2131362597, "field 'labelBusNumber'", TextView.class);
        target.labelSeats = Utils.findRequiredViewAsType(source, 2131362646, "field 'labelSeats'", TextView.class);
        target.infoJourneyView = Utils.findRequiredViewAsType(source, 2131362529, "field 'infoJourneyView'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        BusTravelDetailViewHolder target = this.target;
        // A second unbind throws instead of silently nulling the fields of a holder that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelDate = null;
        target.labelJourneyType = null;
        target.labelBusType = null;
        target.labelDepartureHour = null;
        target.labelArrivalHour = null;
        target.labelOrigin = null;
        target.labelDestination = null;
        target.labelDuration = null;
        target.labelTravelType = null;
        target.labelBusNumber = null;
        target.labelSeats = null;
        target.infoJourneyView = null;

    }
}
