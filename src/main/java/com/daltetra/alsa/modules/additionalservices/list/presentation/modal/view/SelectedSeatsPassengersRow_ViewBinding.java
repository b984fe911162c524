/*
 * Binds SelectedSeatsPassengersRow's text view by id, requiring it to exist as a TextView, and
 * clears it again on unbind.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.modal.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class SelectedSeatsPassengersRow_ViewBinding implements Unbinder {
    private SelectedSeatsPassengersRow target;

    public SelectedSeatsPassengersRow_ViewBinding(SelectedSeatsPassengersRow target, View source) {
        this.target = target;

        target.textSelectedSeats = Utils.findRequiredViewAsType(source, R.id.text_selected_seats, "field 'textSelectedSeats'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectedSeatsPassengersRow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field means any later unbind call finds null and throws, so
        // the binding is released only once.
        this.target = null;

        target.textSelectedSeats = null;
    }
}
