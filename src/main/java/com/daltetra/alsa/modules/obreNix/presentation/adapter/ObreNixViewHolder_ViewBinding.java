/*
 * Assigns the holder's passengerCustomView from the view with id viewFrequentPassenger inside
 * source, and nulls that field again on unbind.
 */
package com.daltetra.alsa.modules.obreNix.presentation.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.obreNix.PassengerCustomView;

public class ObreNixViewHolder_ViewBinding implements Unbinder {
  private ObreNixViewHolder target;

  public ObreNixViewHolder_ViewBinding(ObreNixViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a PassengerCustomView; the quoted string names
    // the field in that error.
    target.passengerCustomView = Utils.findRequiredViewAsType(source, R.id.viewFrequentPassenger, "field 'passengerCustomView'", PassengerCustomView.class);
  }

  @Override
  public void unbind() {
    ObreNixViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerCustomView = null;
  }
}
