/*
 * Binds a SelectorPassengerModal's three annotated views to its inflated layout and clears them
 * again. The constructor looks up each id in source and writes the view into the modal's field. It
 * fails if any view is missing or has the wrong type. unbind nulls the fields and throws on a
 * second call, because target is cleared on the first.
 */
package com.daltetra.alsa.modules.additionalservices.dalvador.presentation.modals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class SelectorPassengerModal_ViewBinding implements Unbinder {

    /*******
     * PROPERTIES
     *******/
    private SelectorPassengerModal target;

    /*******
     * CREATOR
     *******/
    public SelectorPassengerModal_ViewBinding(SelectorPassengerModal target, View source) {
        this.target = target;

        target.labelTitle = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'labelTitle'", TextView.class);
        target.labelSeat = Utils.findRequiredViewAsType(source, R.id.label_seat, "field 'labelSeat'", TextView.class);
        target.recyclerPassengers = Utils.findRequiredViewAsType(source, R.id.recycler_passengers, "field 'recyclerPassengers'", RecyclerView.class);
    }

    /*******
     * PUBLIC
     *******/
    @Override
    public void unbind() {
        SelectorPassengerModal finalTarget = target;
        if (finalTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        finalTarget.labelTitle = null;
        finalTarget.labelSeat = null;
        finalTarget.recyclerPassengers = null;
    }
}
