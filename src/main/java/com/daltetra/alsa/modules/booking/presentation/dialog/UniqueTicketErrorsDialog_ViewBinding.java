/*
 * Binds the five views of a UniqueTicketErrorsDialog, four text views and a close icon, and nulls
 * them on unbind. Each lookup is required, so a missing or mistyped view throws during
 * construction.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public final class UniqueTicketErrorsDialog_ViewBinding implements Unbinder {
  private UniqueTicketErrorsDialog target;

  public UniqueTicketErrorsDialog_ViewBinding(UniqueTicketErrorsDialog target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
    // textDesc and textDesc2 are separate required views, so the layout must define both ids.
    target.textDesc2 = Utils.findRequiredViewAsType(source, R.id.textDesc2, "field 'textDesc2'", TextView.class);
    target.textUrl = Utils.findRequiredViewAsType(source, R.id.textUrl, "field 'textUrl'", TextView.class);
    // The close control must be an ImageView.
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    UniqueTicketErrorsDialog target = this.target;
    // Reached on a repeated unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textDesc = null;
    target.textDesc2 = null;
    target.textUrl = null;
    target.buttonClose = null;
  }
}
