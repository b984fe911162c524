/*
 * ButterKnife binding for the selector modal. It runs the TwoButtonsModal binding first, then
 * fills the passenger-type RecyclerView field. unbind clears that field before the base binding
 * clears its own.
 */
package com.daltetra.alsa.modules.obtaren.presentation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;

public class TypesPassengerSelectorModal_ViewBinding extends TwoButtonsModal_ViewBinding {
    private TypesPassengerSelectorModal target;

    public TypesPassengerSelectorModal_ViewBinding(TypesPassengerSelectorModal target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView.
        target.listTypesPassenger = Utils.findRequiredViewAsType(source, R.id.list_types_passenger, "field 'listTypesPassenger'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TypesPassengerSelectorModal target = this.target;
        // unbind works only once; a second call throws instead of touching a target that is
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listTypesPassenger = null;

        super.unbind();
    }
}
