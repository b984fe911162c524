/*
 * A BaseDialog with a single full-width accept button. The constructor builds the button row
 * through createButtonLayout and addButtons. A click runs the confirm listener, then the optional
 * Runnable, and then hides the dialog unless closing was turned off. setLoading adds a ProgressBar
 * to the button row the first time it is switched on. The navigator field is filled after
 * construction by OneButtonDialogInjector.
 */
package com.daltetra.alsa.app.presentation.widgets.modals.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.resources.ResourceDimens;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

import java.util.ArrayList;
import java.util.List;

public class OneButtonDialog extends BaseDialog {

  /**
   * Package-visible so OneButtonDialogInjector can assign it. It is still null while the
   * constructor runs.
   */
  Navigator navigator;

  private RedButton acceptButton;
  private Runnable onAcceptAction;
  /**
   * True by default, so an accept click hides the dialog unless setCloseOnAccept(false) is called.
   */
  private boolean closeOnAccept = true;
  private ProgressBar loadingView;

  /**
   * Initializer
   */

  public OneButtonDialog(Context context) {
    super(context);
    // Runs after super returns and writes into viewButtons, so the content must already be
    // inflated and bound by then.
    buildContent();
  }

  /**
   * Methods
   */

  private LinearLayout createButtons(Context context) {
    List<Button> buttons = new ArrayList<>();

    // Accept button
    acceptButton = createAcceptButton(context, context.getString(2131953057));
    // A list is built even for one button because createButtonLayout takes a list.
    buttons.add(acceptButton);

    // Create layout
    return createButtonLayout(context, buttons);
  }

  private RedButton createAcceptButton(Context context, String text) {
    RedButton button = new RedButton(context);
    button.setText(text);

    // MATCH_PARENT width makes the button span the row, unlike the wrap-content buttons of
    // TwoButtonDialog.
    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);


    ResourceDimens dimens = new ResourceDimens(context);

    dimens.getDimensionPixels(2131166470);
    // All four margins are zero, so the button fills the row edge to edge.
    params.setMargins(0, 0, 0, 0);
    button.setLayoutParams(params);
    button.setOnClickListener(view->onAcceptClicked(view));

    return button;
  }


  /**
   * Confirm is reported only when a listener is set, and the accept action runs only when one is
   * set. The dialog hides unless setCloseOnAccept(false) was called.
   */
  private void onAcceptClicked(View view) {
    if (listener != null) {
      listener.onConfirm();
    }
    if (onAcceptAction != null) {
      onAcceptAction.run();
    }

    if (closeOnAccept) {
      hide();
    }
  }

  private void buildContent() {
    // createButtons never returns null, so addButtons always appends a row and never marks the
    // dialog as without buttons.
    addButtons(createButtons(context));
  }

  public RedButton getAcceptButton() {
    return acceptButton;
  }

  public void setOnAcceptListener(Runnable action) {
    this.onAcceptAction = action;
  }

  public void setCloseOnAccept(boolean closeOnAccept) {
    this.closeOnAccept = closeOnAccept;
  }

  /**
   * While loading, a spinning indicator shows beside the accept button, which stays usable.
   */
  public void setLoading(boolean loading) {
    // A first call with false does nothing; the first call with true creates the view.
    if (loadingView == null) {
      if (!loading) {
        return;
      }
      // The ProgressBar goes in at index 0 of the row built by createButtonLayout, before the
      // accept button. Later calls only toggle its visibility.
      loadingView = new ProgressBar(context);
      ((ViewGroup) acceptButton.getParent()).addView(loadingView, 0);
    }
    loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
  }
}
