/*
 * Binds the six views of a ConfigAdvanceDialog, including two RedButton actions, and releases them
 * on unbind. Every lookup is required, so a missing id or a wrong view type throws during
 * construction.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public final class ConfigAdvanceDialog_ViewBinding implements Unbinder {
  private ConfigAdvanceDialog target;

  public ConfigAdvanceDialog_ViewBinding(ConfigAdvanceDialog target, View source) {
    this.target = target;

    target.iconClose = Utils.findRequiredViewAsType(source, R.id.iconClose, "field 'iconClose'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", TextView.class);
    target.imgService = Utils.findRequiredViewAsType(source, R.id.imgService, "field 'imgService'", ImageView.class);
    // Both action buttons must be the app's RedButton class, not a plain button, for the cast
    // check to pass.
    target.buttonOne = Utils.findRequiredViewAsType(source, R.id.buttonOne, "field 'buttonOne'", RedButton.class);
    target.buttonTwo = Utils.findRequiredViewAsType(source, R.id.buttonTwo, "field 'buttonTwo'", RedButton.class);
  }

  @Override
  public void unbind() {
    ConfigAdvanceDialog target = this.target;
    // Clearing target first turns any later unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so the dialog must not touch them once it is
    // unbound.
    target.iconClose = null;
    target.textTitle = null;
    target.textDescription = null;
    target.imgService = null;
    target.buttonOne = null;
    target.buttonTwo = null;
  }
}
