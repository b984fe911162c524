/*
 * Wires five views from the dialog's layout into an InfoFareDialog's fields, then clears them on
 * unbind. The constructor does every lookup at once. unbind may run only once after it, because it
 * sets target to null first and a second call throws.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;

public final class InfoFareDialog_ViewBinding implements Unbinder {
  private InfoFareDialog target;

  public InfoFareDialog_ViewBinding(InfoFareDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view has a different
    // type. A layout change that drops or retypes one of these ids therefore fails here, when
    // binding runs.
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", AppCompatTextView.class);
    target.textPassengers = Utils.findRequiredViewAsType(source, R.id.textPassengers, "field 'textPassengers'", AppCompatTextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", PriceTextView.class);
    target.viewObservations = Utils.findRequiredViewAsType(source, R.id.viewObservations, "field 'viewObservations'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoFareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.textName = null;
    target.textPassengers = null;
    target.textPrice = null;
    target.viewObservations = null;
  }
}
