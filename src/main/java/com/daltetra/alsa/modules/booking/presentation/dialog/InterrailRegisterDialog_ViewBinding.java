/*
 * Binds the four views of an InterrailRegisterDialog (a title, a description, a close icon and a
 * RedButton accept action) and nulls them on unbind. Each lookup is required and throws on a
 * missing or mistyped view.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public final class InterrailRegisterDialog_ViewBinding implements Unbinder {
  private InterrailRegisterDialog target;

  public InterrailRegisterDialog_ViewBinding(InterrailRegisterDialog target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", TextView.class);
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", ImageView.class);
    // Must be the app's RedButton type.
    target.buttonAccept = Utils.findRequiredViewAsType(source, R.id.buttonAccept, "field 'buttonAccept'", RedButton.class);
  }

  @Override
  public void unbind() {
    InterrailRegisterDialog target = this.target;
    // A cleared binding has a null target, so a repeated unbind fails here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textDescription = null;
    target.buttonClose = null;
    target.buttonAccept = null;
  }
}
