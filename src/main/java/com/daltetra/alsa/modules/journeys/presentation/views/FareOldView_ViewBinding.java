/*
 * Binds FareOldView's six fields by id and routes clicks on the actionfare view to
 * optionFareClicked through a debouncing listener. The clicked view is kept in viewOptionFare, so
 * unbind can detach that listener as well as clear the fields; calling unbind twice throws.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class FareOldView_ViewBinding implements Unbinder {
  private FareOldView target;

  /**
   * Needed only by unbind, which removes the click listener set here.
   */
  private View viewOptionFare;

  public FareOldView_ViewBinding(final FareOldView target, View source) {
    this.target = target;

    View view;
    target.viewStateItem = Utils.findRequiredView(source, R.id.view_state_item, "field 'viewStateItem'");
    target.viewTitleFare = Utils.findRequiredViewAsType(source, R.id.view_title_fare, "field 'viewTitleFare'", AppCompatTextView.class);
    target.viewTypeFare = Utils.findRequiredViewAsType(source, R.id.view_type_fare, "field 'viewTypeFare'", AppCompatTextView.class);
    target.viewPriceFare = Utils.findRequiredViewAsType(source, R.id.view_price_fare, "field 'viewPriceFare'", AppCompatTextView.class);
    target.textGrossPrice = Utils.findRequiredViewAsType(source, R.id.text_gross_price, "field 'textGrossPrice'", AppCompatTextView.class);
    target.textBasePrice = Utils.findRequiredViewAsType(source, R.id.text_base_price, "field 'textBasePrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.actionfare, "method 'optionFareClicked'");
    viewOptionFare = view;
    // DebouncingOnClickListener drops repeat taps that arrive before its re-enable runs on the
    // main thread, then calls doClick; target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.optionFareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FareOldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStateItem = null;
    target.viewTitleFare = null;
    target.viewTypeFare = null;
    target.viewPriceFare = null;
    target.textGrossPrice = null;
    target.textBasePrice = null;

    // Removing the listener stops the clicked view from keeping target reachable through the
    // anonymous class.
    viewOptionFare.setOnClickListener(null);
    viewOptionFare = null;
  }
}
