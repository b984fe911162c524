/*
 * Serves as the view side of a promotional-code presenter inside a two-button modal. The buttons
 * send the typed code, or an empty submission, to the presenter, and the presenter answers through
 * the view methods. Those methods pass the outcome on to an optional PromotionalCodeListener. The
 * presenter gets this view during construction, before the dialog is ever shown. Listener calls
 * are skipped while no listener is set.
 */
package com.daltetra.alsa.modules.booking.presentation.views.promotionalcode;

import app.promocode.PromotionalCodePresenter;
import app.promocode.PromotionalCodeView;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog;

import android.content.Context;
import android.view.WindowManager;

import butterknife.BindView;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal;

public class PromotionalCodeModalDialog extends TwoButtonsModal implements
    PromotionalCodeView {

    @BindView(R.id.edit_promotional_code)
    EditLayout inputPromotionalCode;

    private final PromotionalCodePresenter presenter;
    private PromotionalCodeListener listener;

    public PromotionalCodeModalDialog(Context context,
                                      PromotionalCodePresenter presenter) {
        super(context);
        this.presenter = presenter;
        initPresenter();
    }

    @SuppressWarnings("ConstantConditions")
    private void setSoftInputStateVisible() {
        // Asks the window to open the soft keyboard when it appears; the dialog's window is taken
        // to be non-null, hence the suppressed warning.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void initHook() {
    }

    private void initPresenter() {
        presenter.setView(this);
        initHook();
    }

    @Override
    public void showPromotionalCode(String code) {
        if (listener != null) {
            listener.onCodeSubmitted(code);
        }
    }

    @Override
    public void showLoading() {

        // Empties the typed code while the presenter is working.
        inputPromotionalCode.setText("");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_change_promotional_code;
    }

    @Override
    public void showCodeError() {
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    protected void onNegativeAction() {
        presenter.submitEmptyCode();
    }

    @Override
    protected void onPositiveAction() {
        // Reads the current input text as a string and hands it to the presenter unchanged.
        presenter.submitCode(inputPromotionalCode.getText().toString());
    }

    public void setListener(PromotionalCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The input mode is set before super.show, so the keyboard setting is already in place
        // when the window appears.
        setSoftInputStateVisible();
        super.show();
    }

    public interface PromotionalCodeListener extends dialogs.DialogContract.DialogListener {
        void onCodeSubmitted(String code);

        void onCancelled();

    }

}
