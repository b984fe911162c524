/*
 * Extends the two-button modal binding with the title and message views of ConfirmGiveDataModal.
 * The parent constructor binds its views first, then these two are looked up as required views, so
 * a layout missing either id fails while the modal is being bound.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;

public final class ConfirmGiveDataModal_ViewBinding extends TwoButtonsModal_ViewBinding {
    private ConfirmGiveDataModal target;

    public ConfirmGiveDataModal_ViewBinding(ConfirmGiveDataModal target, View source) {
        super(target, source);
        this.target = target;
        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.viewTitle, "field 'viewTitle'", AppCompatTextView.class);
        target.viewMessage = Utils.findRequiredViewAsType(source, R.id.viewMessage, "field 'viewMessage'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ConfirmGiveDataModal target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewTitle = null;
        target.viewMessage = null;
        // This class clears its own two fields first, then the parent's unbind releases whatever
        // the parent bound.
        super.unbind();
    }
}
