/*
 * Shows a notification as a dialog whose title, body and button label come from a LabelProvider,
 * and reports the outcome to a DialogListener. Callers set the text source and listener through
 * the chained setters, then call buildDialog. That call fills the texts, rebuilds the button row
 * and, when a listener is present, registers a dismiss action. A positive tap records which option
 * was used. On dismissal the listener hears about the dismissal first and then about the recorded
 * option.
 */
package com.daltetra.alsa.app.presentation.widgets.notifications.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.labels2.LabelProvider;
import app.presentation.notifications.DialogListener;
import app.resources.ResourceDimens;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.CustomButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog;

public class NotificationDialog extends BaseDialog {

    /**
     * Records which button closed the dialog so the dismiss action can pick the matching callback;
     * the comparisons use the constants themselves, not their numeric codes.
     */
    private enum ClickedOption {
        NONE(0),
        POSSITIVE(1),
        NEGATIVE(-1);

        int optionClicked;

        ClickedOption(int optionClicked) {
            this.optionClicked = optionClicked;
        }

        public int getOptionClicked() {
            return optionClicked;
        }
    }

    private CustomButton negativeButton;
    private CustomButton positiveButton;
    private LabelProvider textSource;

    private DialogListener listener;
    private ClickedOption clickedOption;


    public NotificationDialog(Context context) {
        super(context);
    }

    public NotificationDialog setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public NotificationDialog setTextSource(final LabelProvider textSource) {
        this.textSource = textSource;
        return this;
    }

    /**
     * textSource must be set first, because its getters are called here. Rebuilding clears the old
     * button row and resets the recorded option, so a second build neither duplicates buttons nor
     * replays an earlier click.
     */
    public NotificationDialog buildDialog() {
        resetClickedOption();
        setTitleText(textSource.getTitle(context));
        setBodyText(textSource.getMessage(context));
        getButtonsView().removeAllViews();
        addButtons(buildButtonLayout());
        scheduleDismiss();
        return this;
    }


    private void scheduleDismiss() {
        // The listener is checked only at build time, so setListener must come before buildDialog
        // for dismissal to be reported.
        if (listener != null)
            setOnDismissAction(() -> dismissAndDispatch());
    }

    /**
     * onDismiss always runs before the option callback; after a positive tap the dismissal order
     * is onDismiss, then onNeutralClick.
     */
    private void dismissAndDispatch() {
        listener.onDismiss();
        dispatchClickedOption();
    }

    private void resetClickedOption() {
        clickedOption = ClickedOption.NONE;
    }

    /**
     * NONE matches neither branch, so a dialog closed without a button tap reports only onDismiss.
     */
    private void dispatchClickedOption() {
        if (ClickedOption.POSSITIVE == clickedOption) {
            listener.onNeutralClick();
        } else if (ClickedOption.NEGATIVE == clickedOption) {
            listener.onCancel();
        }
    }

    /**
     * The row spans the parent's width and centres its children; a negative button, when one
     * exists, is added before the positive one.
     */
    private LinearLayout buildButtonLayout() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.removeAllViews();
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        if (negativeButton != null)
            linearLayout.addView(negativeButton);
        // The positive button is recreated on every build, so its label and layout params follow
        // the current text source and button count.
        createPositiveButton();
        linearLayout.addView(positiveButton);

        return linearLayout;
    }

    private void createPositiveButton() {
        positiveButton = new RedButton(context);
        positiveButton.setText(textSource.getButtonLabel(context));
        applyButtonPadding(positiveButton);
        // With two buttons each one wraps its content; on its own, the positive button fills the
        // row minus the side margins.
        if (negativeButton != null)
            positiveButton.setLayoutParams(twoButtonParams());
        else
            positiveButton.setLayoutParams(singleButtonParams());
        positiveButton.setOnClickListener(this::onPositiveClicked);
    }

    private LinearLayout.LayoutParams singleButtonParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = new ResourceDimens(context).getDimensionPixels(R.dimen.alsa_margin_dp_20_xhdpi);
        params.setMargins(margin, 0, margin, 0);
        return params;
    }

    /**
     * Fires primary and secondary callbacks right away, then closes the dialog; the neutral
     * callback follows on that dismiss.
     */
    private void onPositiveClicked(View v) {
        clickedOption = ClickedOption.POSSITIVE;
        if (listener != null) {
            listener.onPrimaryClick();
            listener.onSecondaryClick();
        }
        hide();
    }

    private LinearLayout.LayoutParams twoButtonParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = new ResourceDimens(context).getDimensionPixels(R.dimen.alsa_margin_dp_20_xhdpi);
        params.setMargins(margin, 0, margin, 0);
        return params;
    }

    private void applyButtonPadding(Button button) {
        // Only horizontal padding is applied; top and bottom padding are set to zero.
        int paddingH = new ResourceDimens(context).getDimensionPixels(R.dimen.alsa_padding_dp_xhdpi);
        button.setPadding(paddingH, 0, paddingH, 0);
    }
}
