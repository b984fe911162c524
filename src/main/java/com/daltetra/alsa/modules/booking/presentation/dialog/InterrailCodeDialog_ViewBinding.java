/*
 * Binds the six views of an InterrailCodeDialog, among them a code input and an accept button, and
 * clears them on unbind. All lookups are required, so the layout must hold each id with a
 * compatible view type or construction throws.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public final class InterrailCodeDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which refuses to run a second time.
   */
  private InterrailCodeDialog target;

  public InterrailCodeDialog_ViewBinding(InterrailCodeDialog target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textUrl = Utils.findRequiredViewAsType(source, R.id.textUrl, "field 'textUrl'", TextView.class);
    // This must be an EditLayout from the dorravo library; any other view type under this
    // id fails the cast check.
    target.inputMITMACode = Utils.findRequiredViewAsType(source, R.id.inputMITMACode, "field 'inputMITMACode'", EditLayout.class);
    target.remindCode = Utils.findRequiredViewAsType(source, R.id.remindCode, "field 'remindCode'", TextView.class);
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", ImageView.class);
    // buttonAccept must be a RedButton, while buttonClose only has to be an ImageView.
    target.buttonAccept = Utils.findRequiredViewAsType(source, R.id.buttonAccept, "field 'buttonAccept'", RedButton.class);
  }

  @Override
  public void unbind() {
    InterrailCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the dialog's fields no longer reach the views.
    target.textTitle = null;
    target.textUrl = null;
    target.inputMITMACode = null;
    target.remindCode = null;
    target.buttonClose = null;
    target.buttonAccept = null;
  }
}
