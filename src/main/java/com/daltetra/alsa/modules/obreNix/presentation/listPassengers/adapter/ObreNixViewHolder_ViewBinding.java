/*
 * Assigns the passengerCustomView field of an ObreNixViewHolder from its item view and clears it
 * on unbind.
 */
package com.daltetra.alsa.modules.obreNix.presentation.listPassengers.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.obreNix.PassengerCustomView;

public class ObreNixViewHolder_ViewBinding implements Unbinder {
  private ObreNixViewHolder target;

  public ObreNixViewHolder_ViewBinding(ObreNixViewHolder target, View source) {
    this.target = target;

    // Required lookup: the item layout must contain passengerCustomView of this class, or
    // construction throws.
    target.passengerCustomView = Utils.findRequiredViewAsType(source, R.id.passengerCustomView, "field 'passengerCustomView'", PassengerCustomView.class);
  }

  @Override
  public void unbind() {
    ObreNixViewHolder target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerCustomView = null;
  }
}
