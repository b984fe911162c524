/*
 * Wires a TwoButtonsModal to its inflated view. It looks up the negative and positive buttons by
 * id, assigns them to the dialog's public fields and attaches click listeners that call the
 * dialog's package-private handlers. The button views are kept so unbind can detach those
 * listeners later, and unbind may run only once per binding.
 */
package com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.OrangeLittleButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentLittleButton;

public class TwoButtonsModal_ViewBinding implements Unbinder {
  private TwoButtonsModal target;

  private View negativeActionView;

  private View positiveActionView;

  public TwoButtonsModal_ViewBinding(TwoButtonsModal target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source view; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'buttonNegativeAction' and method 'onClickButtonNegativeAction'");
    // Fails if the view found is not a TransparentLittleButton.
    target.buttonNegativeAction = Utils.castView(view, R.id.tv_negative, "field 'buttonNegativeAction'", TransparentLittleButton.class);
    negativeActionView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonNegativeAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'buttonPositiveAction' and method 'onClickButtonPositiveAction'");
    target.buttonPositiveAction = Utils.castView(view, R.id.btn_positive, "field 'buttonPositiveAction'", OrangeLittleButton.class);
    positiveActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonPositiveAction();
      }
    });
  }

  @Override
  public void unbind() {
    TwoButtonsModal target = this.target;
    // A second unbind fails fast instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonNegativeAction = null;
    target.buttonPositiveAction = null;

    // Removing the listeners stops taps on views that are still referenced from reaching the
    // released dialog.
    negativeActionView.setOnClickListener(null);
    negativeActionView = null;
    positiveActionView.setOnClickListener(null);
    positiveActionView = null;
  }
}
