/*
 * Wires a SelectorPassengerViewHolder to its row layout. The constructor finds each annotated view
 * in source, writes it into the holder's fields, and routes clicks on the container to
 * onPassengerClick. unbind reverses this by nulling the fields and removing the listener. The
 * container is also kept here, so unbind can still reach it after the holder's own field is
 * cleared.
 */
package com.daltetra.alsa.modules.additionalservices.dalvador.presentation.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;

public class SelectorPassengerViewHolder_ViewBinding implements Unbinder {

    /*******
     * PROPERTIES
     *******/
    private SelectorPassengerViewHolder target;

    private View containerView;

    /*******
     * CREATOR
     *******/
    public SelectorPassengerViewHolder_ViewBinding(final SelectorPassengerViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method when the id is missing
        // from the layout. A broken layout therefore shows up at binding time, not later as a null
        // field.
        view = Utils.findRequiredView(source, R.id.container_selector_passenger, "field 'containerSelectorPassenger' and method 'onPassengerClick'");
        target.containerSelectorPassenger = view;
        containerView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive too close together, so a
        // quick double tap reaches onPassengerClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPassengerClick();
            }
        });

        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", PassengerAvatarView.class);
        target.labelPassengerName = Utils.findRequiredViewAsType(source, R.id.label_passenger_name, "field 'labelPassengerName'", TextView.class);
        target.labelDescription = Utils.findRequiredViewAsType(source, R.id.label_description, "field 'labelDescription'", TextView.class);
        target.labelPassengerGrossPrice = Utils.findRequiredViewAsType(source, R.id.label_passenger_gross_price, "field 'labelPassengerGrossPrice'", TextView.class);
    }

    /*******
     * PUBLIC
     *******/
    @Override
    public void unbind() {
        SelectorPassengerViewHolder finalTarget = target;
        // target is nulled on the first unbind, so a second call throws instead of doing nothing
        // silently.
        if (finalTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        finalTarget.containerSelectorPassenger = null;
        finalTarget.avatarView = null;
        finalTarget.labelPassengerName = null;
        finalTarget.labelDescription = null;
        finalTarget.labelPassengerGrossPrice = null;

        // Uses the saved containerView because the holder's containerSelectorPassenger was nulled
        // just above.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
