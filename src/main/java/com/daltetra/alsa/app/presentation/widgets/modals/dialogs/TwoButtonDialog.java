/*
 * A BaseDialog with a cancel button and an accept button side by side, built in the constructor
 * through createButtonLayout and addButtons. Cancel only hides the dialog. Accept calls the
 * confirm listener if one is set, then hides. Both buttons wrap their content and take a start
 * margin from the same dimension, and createButtonLayout gives the transparent cancel button dark
 * blue text. setLoading inserts a ProgressBar at the start of the button row the first time it is
 * switched on.
 */
package com.daltetra.alsa.app.presentation.widgets.modals.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.resources.ResourceDimens;

import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton;

import java.util.ArrayList;
import java.util.List;

public class TwoButtonDialog extends BaseDialog {

  private TransparentButton cancelButton;
  private RedButton acceptButton;
  private ProgressBar loadingView;

  /**
   * Initializer
   */

  public TwoButtonDialog(Context context) {
    // buildContent uses viewButtons right after super returns, so the content must be bound by
    // then.
    super(context);
    buildContent();
  }

  /**
   * Methods
   */

  private LinearLayout createButtons(Context context) {
    List<Button> buttons = new ArrayList<>();

    // Cancel button
    cancelButton = createCancelButton(context, context.getString(2131953121));
    // The explicit indices put cancel first and accept second in the row. Index 1 is valid because
    // the list holds one item at that point.
    buttons.add(0, cancelButton);

    // Accept button
    acceptButton = createAcceptButton(context, context.getString(2131953057));
    buttons.add(1, acceptButton);

    // Create layout
    return createButtonLayout(context, buttons);
  }

  private TransparentButton createCancelButton(Context context, String text) {
    TransparentButton button = new TransparentButton(context);
    button.setText(text);

    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

    ResourceDimens dimens = new ResourceDimens(context);

    // The left margin spaces each button from whatever precedes it in the row, including the
    // cancel button from the row's start.
    params.setMargins(dimens.getDimensionPixels(2131166470), 0, 0, 0);
    button.setLayoutParams(params);

    button.setOnClickListener(view->onCancelClicked(view));

    return button;
  }

  private RedButton createAcceptButton(Context context, String text) {
    RedButton button = new RedButton(context);
    button.setText(text);

    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);


    ResourceDimens dimens = new ResourceDimens(context);

    params.setMargins(dimens.getDimensionPixels(2131166470), 0, 0, 0);
    button.setLayoutParams(params);
    // setPadding takes raw pixels, so this gives 8 px on the left and right and none on top and
    // bottom, replacing the button's own padding.
    button.setPadding(8, 0, 8, 0);
    button.setOnClickListener(view->onAcceptClicked(view));

    return button;
  }

  private void onCancelClicked(View view) {
    hide();
  }

  /**
   * Unlike OneButtonDialog, there is no extra Runnable and no option to keep the dialog open.
   */
  private void onAcceptClicked(View view) {
    if (listener != null) {
      listener.onConfirm();
    }

    hide();
  }

  private void buildContent() {
    addButtons(createButtons(context));
  }

 public TransparentButton getCancelButton() {
    return cancelButton;
  }

  public RedButton getAcceptButton() {
    return acceptButton;
  }

  /**
   * While loading, a spinning indicator shows beside the buttons, which stay usable.
   */
  public void setLoading(boolean loading) {
    if (loadingView == null) {
      if (!loading) {
        return;
      }
      // Index 0 places the spinner before the cancel button, since both buttons share the row that
      // is acceptButton's parent.
      loadingView = new ProgressBar(context);
      ((ViewGroup) acceptButton.getParent()).addView(loadingView, 0);
    }
    loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
  }
}
