/*
 * Binding for SelectorPassengerSeatViewHolder. The constructor looks up a LinearLayout container
 * by numeric id in source, and unbind() always throws IllegalStateException without clearing
 * anything.
 */
package com.daltetra.alsa.modules.changeseat.presentation.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectorPassengerSeatViewHolder_ViewBinding implements Unbinder {

    public SelectorPassengerSeatViewHolder_ViewBinding(final SelectorPassengerSeatViewHolder target, View source) {
        // findRequiredView fails when source lacks the id, and castView fails when the found view
        // is not a LinearLayout.
        LinearLayout containerSelectorPassenger = Utils.castView(Utils.findRequiredView(source, 2131362221,
                "field 'containerSelectorPassenger' and method 'onPassengerClick'"), 2131362221,
                "field 'containerSelectorPassenger'", LinearLayout.class);
        // Binding always fails once the view has been looked up
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
