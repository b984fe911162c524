/*
 * Shows a modal with a title, a message and two buttons, and tells a ConfirmListener which button
 * was pressed. setContent must run before the user can press a button, because both actions hide
 * the dialog and then call the stored listener.
 */
package com.daltetra.alsa.modules.booking.presentation.modals;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal;

public class InfoTwoButtonsModal extends TwoButtonsModal {

    @BindView(R.id.text_view_title)
    AppCompatTextView viewTitle;
    @BindView(R.id.text_view_message)
    AppCompatTextView viewMessage;
    private ConfirmListener listener;

    public InfoTwoButtonsModal(Context context) {
        super(context);
        // Turns on the negative button so that the cancel path through onNegativeAction can be
        // reached.
        setNegativeButtonEnabled(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.info_two_buttons_modal;
    }

    @Override
    protected void onNegativeAction() {
        // Hides before notifying, so the listener runs with the modal already closed.
        hide();
        listener.onCancel();
    }

    @Override
    protected void onPositiveAction() {
        hide();
        listener.onConfirm();
    }

    public void setNegativeButtonText(String title) {
        buttonNegativeAction.setText(title);
    }

    public void setPositiveButtonText(String title) {
        buttonPositiveAction.setText(title);
    }

    public void setContent(String title, String description, ConfirmListener listener) {
        viewTitle.setText(title);
        viewMessage.setText(description);
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
    
}
