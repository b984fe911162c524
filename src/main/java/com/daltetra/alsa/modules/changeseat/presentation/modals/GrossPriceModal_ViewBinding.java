/*
 * Binds GrossPriceModal's title and message text views on top of the parent TwoButtonsModal
 * binding. The constructor lets the parent bind first, and unbind() clears this class's two fields
 * before delegating to the parent's unbind.
 */
package com.daltetra.alsa.modules.changeseat.presentation.modals;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;

public class GrossPriceModal_ViewBinding extends TwoButtonsModal_ViewBinding {
    /**
     * Kept apart from the parent's target, so this class can detect a repeated unbind and throw on
     * its own.
     */
    private GrossPriceModal target16;

    public GrossPriceModal_ViewBinding(GrossPriceModal target, View source) {
        super(target, source);
        this.target16 = target;

        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", AppCompatTextView.class);
        target.viewMessage = Utils.findRequiredViewAsType(source, R.id.view_message, "field 'viewMessage'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        GrossPriceModal target = this.target16;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target16 = null;

        target.viewTitle = null;
        target.viewMessage = null;

        super.unbind();
    }
}
