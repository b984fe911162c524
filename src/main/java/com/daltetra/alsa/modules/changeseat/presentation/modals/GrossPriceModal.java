/*
 * Two-button price confirmation modal. showMessage fills the title and message and stores a
 * callback, and either button hides the modal before reporting confirm or cancel to that callback.
 */
package com.daltetra.alsa.modules.changeseat.presentation.modals;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal;

public class GrossPriceModal extends TwoButtonsModal {

    @BindView(R.id.view_title)
    AppCompatTextView viewTitle;
    @BindView(R.id.view_message)
    AppCompatTextView viewMessage;

    /**
     * Null until showMessage runs, so a button press before then throws NullPointerException in
     * the action handlers.
     */
    private Callback callback;

    public GrossPriceModal(Context context) {
        super(context);

        // Enables the second button, whose press runs onNegativeAction and reports onCancel.
        setNegativeButtonEnabled(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.modal_gross_price;
    }

    @Override
    protected void onNegativeAction() {
        hide();
        callback.onCancel();
    }

    @Override
    protected void onPositiveAction() {
        hide();
        callback.onConfirm();
    }

    public interface Callback {

        void onConfirm();

        void onCancel();
    }

    public void showMessage(String title, String message, Callback callback) {
        viewTitle.setText(title);
        viewMessage.setText(message);
        this.callback=callback;
    }
}
