/*
 * Binds the title and message text views of an InfoTwoButtonsModal from its layout after the
 * parent binding has run, and clears them again on unbind.
 */
package com.daltetra.alsa.modules.booking.presentation.modals;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;

public class InfoTwoButtonsModal_ViewBinding extends TwoButtonsModal_ViewBinding {
    private InfoTwoButtonsModal target;

    public InfoTwoButtonsModal_ViewBinding(InfoTwoButtonsModal target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // string names the field in that error.
        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'viewTitle'",
            AppCompatTextView.class);
        target.viewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'viewMessage'",
            AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        InfoTwoButtonsModal target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of clearing twice;
        // super.unbind then releases the parent's views.
        this.target = null;
        target.viewTitle = null;
        target.viewMessage = null;
        super.unbind();
    }
}
