/*
 * Shows a two-button dialog with a caller-supplied title and message and reports which button was
 * pressed. The constructor turns the negative button on. setContent fills the two bound text views
 * and stores the callback. Each button action hides the dialog before calling that callback, which
 * is used without a null check, so setContent must run before either button can be pressed.
 */
package com.daltetra.alsa.modules.cancel.presentation.modal;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal;

public class AcceptCancelModal extends TwoButtonsModal{

    public AcceptCancelModal(Context context) {
        super(context);
        setNegativeButtonEnabled(true);
    }

    @BindView(R.id.view_title) AppCompatTextView viewTitle;
    @BindView(R.id.view_message) AppCompatTextView viewMessage;
    private AcceptCancelCallback listener;

    @Override protected int getLayoutResId() {
        return R.layout.view_bought_2hours_time_dialog;
    }

    @Override
    protected void onNegativeAction() {
        hide();
        listener.onCancel();
    }

    @Override protected void onPositiveAction() {
        hide();
        listener.onAccept();
    }

    public void setContent(String title, String message, AcceptCancelCallback listener){
        viewTitle.setText(title);
        viewMessage.setText(message);
        this.listener = listener;
    }

    public interface AcceptCancelCallback {
        void onAccept();

        void onCancel();
    }

}
