/*
 * Binds the success dialog's OK button from the inflated view into the dialog's field, and clears
 * it again on unbind. A second call to unbind throws.
 */
package com.daltetra.alsa.modules.confirmation.presentation.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public final class JalraVikRegisterSuccessDialog_ViewBinding implements Unbinder {
  private JalraVikRegisterSuccessDialog target;

  public JalraVikRegisterSuccessDialog_ViewBinding(JalraVikRegisterSuccessDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when button_ok is missing or is not a RedButton, so the layout
    // must contain it.
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'buttonOk'", RedButton.class);
  }

  @Override
  public void unbind() {
    JalraVikRegisterSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonOk = null;
  }
}
