/*
 * Builds a dialog body from a shared two-button template: the subclass's own layout is inflated
 * into the template's content area, and taps on the positive and negative buttons are routed to
 * abstract callbacks. createView, the overridden entry point, delegates to createContentView. That
 * method inflates, nests and then binds through ButterKnife, so the button fields stay null until
 * it has run. The public setters only change the two bound buttons, so call them after the view
 * has been created.
 */
package com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.OrangeLittleButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentLittleButton;

import dialogs.BaseDialog2;

public abstract class TwoButtonsModal extends BaseDialog2 {

    @BindView(R.id.tv_negative)
    public TransparentLittleButton buttonNegativeAction;

    @BindView(R.id.btn_positive)
    public OrangeLittleButton buttonPositiveAction;

    public TwoButtonsModal(Context context) {
        super(context);
        // Stores into the inherited context field, which createContentView later reads for both
        // inflations.
        this.context=context;
    }


    public View createContentView() {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.modal_template_2buttons, null, false);

        // Passing the container as root, with no attach flag, attaches the subclass layout inside
        // r_content_modal.
        LayoutInflater.from(context)
                .inflate(getLayoutResId(), ((ViewGroup) contentView.findViewById(R.id.r_content_modal)));

        // Binding runs after both inflations, so views from the subclass layout are already in the
        // tree when they are looked up.
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    /**
     * Each subclass supplies the layout placed between the title area and the two buttons.
     */
    protected abstract int getLayoutResId();

    protected abstract void onPositiveAction();

    protected abstract void onNegativeAction();


    public TransparentButton getNegativeButton() {
        return buttonNegativeAction;
    }

    public RedButton getPositiveButton() {
        return buttonPositiveAction;
    }

    public void hideNegativeButton() {
        buttonNegativeAction.setVisibility(View.GONE);
    }

    public void setNegativeButtonEnabled(boolean isActive) {
        buttonNegativeAction.setEnabled(isActive);
    }

    public void setPositiveButtonEnabled(boolean isActive) {
        buttonPositiveAction.setEnabled(isActive);
    }

    public void setNegativeButtonText(int stringResource) {
        buttonNegativeAction.setText(stringResource);
    }

    public void setPositiveButtonText(int stringResource) {
        buttonPositiveAction.setText(stringResource);
    }

    /**
     * All-caps stays set on the button, so text set later through setPositiveButtonText is shown
     * upper-case too.
     */
    public void setPositiveButtonUpperText(int stringResource) {
        buttonPositiveAction.setAllCaps(true);
        buttonPositiveAction.setText(stringResource);
    }

    public void setPositiveButtonVisible(boolean visible) {
        if (visible) {
            buttonPositiveAction.setVisibility(View.VISIBLE);
        } else {
            buttonPositiveAction.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so the generated binding class in this package can call it.
     */
    @OnClick(R.id.btn_positive)
    void onClickButtonPositiveAction() {
        onPositiveAction();
    }

    @OnClick(R.id.tv_negative)
    void onClickButtonNegativeAction() {
        onNegativeAction();
    }

    @Override
    public View createView() {
        return createContentView();
    }


}
