/*
 * Binds PassengerViewHolder's passengerItemView from R.id.passengerItemView in the source view,
 * failing when that view is absent. unbind nulls the field after clearing the target reference, so
 * calling unbind twice throws IllegalStateException.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector.adapter.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.selector.views.PassengerItemView;

public class PassengerViewHolder_ViewBinding implements Unbinder {
    private PassengerViewHolder target;

    public PassengerViewHolder_ViewBinding(PassengerViewHolder target, View source) {
        this.target = target;

        target.passengerItemView = Utils.findRequiredViewAsType(source, R.id.passengerItemView, "field 'passengerItemView'", PassengerItemView.class);
    }

    @Override
    public void unbind() {
        PassengerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passengerItemView = null;
    }
}
