/*
 * Binds and clears LocationInfoWindowAdapter's four text views. The constructor looks each id up
 * in the inflated source view and stores it, typed, on the target; unbind nulls them.
 * ButterKnife.bind in the adapter's inflateView creates this object.
 */
package com.daltetra.alsa.app.presentation.widgets.maps.infowindow;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LocationInfoWindowAdapter_ViewBinding implements Unbinder {
  private LocationInfoWindowAdapter target;

  public LocationInfoWindowAdapter_ViewBinding(LocationInfoWindowAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // AppCompatTextView. The quoted field name appears in that error message.
    target.viewNameLocation = Utils.findRequiredViewAsType(source, 2131363910, "field 'viewNameLocation'", AppCompatTextView.class);
    target.viewAddressName = Utils.findRequiredViewAsType(source, 2131363764, "field 'viewAddressName'", AppCompatTextView.class);
    target.viewStartDate = Utils.findRequiredViewAsType(source, 2131363997, "field 'viewStartDate'", AppCompatTextView.class);
    target.viewEndDate = Utils.findRequiredViewAsType(source, 2131363856, "field 'viewEndDate'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LocationInfoWindowAdapter target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNameLocation = null;
    target.viewAddressName = null;
    target.viewStartDate = null;
    target.viewEndDate = null;
  }
}
