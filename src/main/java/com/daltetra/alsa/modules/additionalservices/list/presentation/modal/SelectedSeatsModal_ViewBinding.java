/*
 * ButterKnife binding for SelectedSeatsModal: the superclass binding runs first, then the seats
 * layout and title fields are looked up in the source view, and a missing id fails at once. unbind
 * clears both fields before delegating to the superclass unbind.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.modal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;

public class SelectedSeatsModal_ViewBinding extends TwoButtonsModal_ViewBinding {
    private SelectedSeatsModal target;

    public SelectedSeatsModal_ViewBinding(SelectedSeatsModal target, View source) {
        super(target, source);

        this.target = target;

        target.layoutSelectedSeats = Utils.findRequiredViewAsType(source, R.id.layout_selected_seats, "field 'layoutSelectedSeats'", LinearLayout.class);
        target.titleModal = Utils.findRequiredViewAsType(source, R.id.title_modal, "field 'titleModal'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SelectedSeatsModal target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else means a second unbind call finds null and throws the
        // IllegalStateException above instead of clearing twice.
        this.target = null;

        target.layoutSelectedSeats = null;
        target.titleModal = null;

        super.unbind();
    }
}
