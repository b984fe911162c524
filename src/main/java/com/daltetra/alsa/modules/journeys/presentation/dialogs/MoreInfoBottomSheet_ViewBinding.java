/*
 * Binds MoreInfoBottomSheet's seven view fields from the inflated sheet layout, casting each one
 * to the declared type, and sets them back to null on unbind. If an id is missing or a view has
 * the wrong type, the constructor throws, so the sheet never runs with half its views bound. Call
 * unbind at most once for each binding.
 */
package com.daltetra.alsa.modules.journeys.presentation.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton360;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;

public final class MoreInfoBottomSheet_ViewBinding implements Unbinder {
  private MoreInfoBottomSheet target;

  public MoreInfoBottomSheet_ViewBinding(MoreInfoBottomSheet target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", AppCompatTextView.class);
    target.textRecommended = Utils.findRequiredViewAsType(source, R.id.textRecommended, "field 'textRecommended'", AppCompatTextView.class);
    target.textPassengers = Utils.findRequiredViewAsType(source, R.id.textPassengers, "field 'textPassengers'", AppCompatTextView.class);
    // The price field must be the app's PriceTextView, not a plain text view.
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", PriceTextView.class);
    target.viewObservations = Utils.findRequiredViewAsType(source, R.id.viewObservations, "field 'viewObservations'", LinearLayout.class);
    // The choose button is bound as the app's RedButton360 widget type.
    target.buttonChooseMoreFare = Utils.findRequiredViewAsType(source, R.id.buttonChooseMoreFare, "field 'buttonChooseMoreFare'", RedButton360.class);
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreInfoBottomSheet target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textName = null;
    target.textRecommended = null;
    target.textPassengers = null;
    target.textPrice = null;
    target.viewObservations = null;
    target.buttonChooseMoreFare = null;
    target.buttonClose = null;
  }
}
