/*
 * Binds the promotional-code input of a PromotionalCodeModalDialog from its layout after the
 * parent binding has run, and releases it on unbind.
 */
package com.daltetra.alsa.modules.booking.presentation.views.promotionalcode;

import android.view.View;

import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;

public class PromotionalCodeModalDialog_ViewBinding extends TwoButtonsModal_ViewBinding {
    private PromotionalCodeModalDialog target;

    public PromotionalCodeModalDialog_ViewBinding(PromotionalCodeModalDialog target, View source) {
        super(target, source);
        this.target = target;
        // The lookup fails, naming inputPromotionalCode, if the id is absent or is not an
        // EditLayout.
        target.inputPromotionalCode = Utils.findRequiredViewAsType(source, R.id.edit_promotional_code, "field 'inputPromotionalCode'",
            EditLayout.class);
    }

    @Override
    public void unbind() {
        PromotionalCodeModalDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw; the subclass field is released
        // before the parent's unbind.
        this.target = null;
        target.inputPromotionalCode = null;
        super.unbind();
    }
}
