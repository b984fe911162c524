/*
 * Connects SelectedSeatsHeaderList's header text and passenger container to views found by id in
 * the source. unbind nulls both fields; because the target reference is cleared first, a second
 * unbind throws IllegalStateException.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.modal.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class SelectedSeatsHeaderList_ViewBinding implements Unbinder {
    private SelectedSeatsHeaderList target;

    public SelectedSeatsHeaderList_ViewBinding(SelectedSeatsHeaderList target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view found is not a TextView.
        target.headerSelectedSeats = Utils.findRequiredViewAsType(source, R.id.header_selected_seats, "field 'headerSelectedSeats'", TextView.class);
        target.rowPassenger = Utils.findRequiredViewAsType(source, R.id.row_passenger, "field 'rowPassenger'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectedSeatsHeaderList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerSelectedSeats = null;
        target.rowPassenger = null;
    }
}
