/*
 * Connects PassengersViewHolder to its avatar, name and description views and releases them. The
 * constructor looks each view up by id under source with findRequiredViewAsType, which fails when
 * the view is missing or of the wrong type. unbind clears the target reference first, so a second
 * call throws, then nulls the three fields.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.passengers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;

public class PassengersViewHolder_ViewBinding implements Unbinder {
    private PassengersViewHolder target;

    public PassengersViewHolder_ViewBinding(PassengersViewHolder target, View source) {
        this.target = target;

        target.avatarView = Utils.findRequiredViewAsType(source, 2131361978, "field 'avatarView'", PassengerAvatarView.class);
        target.labelPassengerName = Utils.findRequiredViewAsType(source, 2131362636, "field 'labelPassengerName'", TextView.class);
        target.labelDescription = Utils.findRequiredViewAsType(source, 2131362603, "field 'labelDescription'", TextView.class);

    }

    @Override
    public void unbind() {
        PassengersViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.labelPassengerName = null;
        target.labelDescription = null;

    }
}
