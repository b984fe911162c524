/*
 * Binds the accept button and description label of a SuccessChangeDataDialog from a given view,
 * and clears them again in unbind, using ButterKnife helpers.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentWithRedBorder360;

public final class SuccessChangeDataDialog_ViewBinding implements Unbinder {
    private SuccessChangeDataDialog dialog;

    public SuccessChangeDataDialog_ViewBinding(SuccessChangeDataDialog dialog, View view) {
        this.dialog = dialog;
        // Throws if either id is absent or if its view has another type.
        dialog.buttonAccept = Utils.findRequiredViewAsType(view, R.id.button_accept, "field 'buttonAccept'", TransparentWithRedBorder360.class);
        dialog.labelDescription = Utils.findRequiredViewAsType(view, R.id.label_description, "field 'labelDescription'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SuccessChangeDataDialog target = dialog;
        // dialog is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        dialog = null;

        target.buttonAccept = null;
        target.labelDescription = null;
    }
}
