/*
 * Connects a TypeFareView to its child views. The constructor looks up each required id under
 * source, stores it in the matching field and routes clicks on the option wrapper to
 * optionFareClicked. unbind reverses this once by clearing the fields and the click listener, and
 * a second call throws.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class TypeFareView_ViewBinding implements Unbinder {
  private TypeFareView target;
  
  private View wrapperOptionView;
  
  /**
   * ButterKnife's findRequiredView throws when an id is missing, so a layout without any of these
   * ids fails here rather than at first use.
   */
  public TypeFareView_ViewBinding(final TypeFareView target, View source) {
    this.target = target;
    target.viewStateItem = Utils.findRequiredView(source, R.id.viewStateItem, "field 'viewStateItem'");
    target.viewTitleFare = Utils.findRequiredViewAsType(source, R.id.viewTitleFare, "field 'viewTitleFare'", AppCompatTextView.class);
    target.viewTypeFare = Utils.findRequiredViewAsType(source, R.id.viewTypeFare, "field 'viewTypeFare'", AppCompatTextView.class);
    target.viewPriceFare = Utils.findRequiredViewAsType(source, R.id.viewPriceFare, "field 'viewPriceFare'", AppCompatTextView.class);
    target.textGrossPrice = Utils.findRequiredViewAsType(source, R.id.textGrossPrice, "field 'textGrossPrice'", AppCompatTextView.class);
    target.textBasePrice = Utils.findRequiredViewAsType(source, R.id.textBasePrice, "field 'textBasePrice'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.wrapperOptionFare, "method 'optionFareClicked'");
    wrapperOptionView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in rapid succession, so a
    // quick double tap reaches optionFareClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionFareClicked();
      }
    });
  }
  
  @Override
  public void unbind() {
    final TypeFareView target = this.target;
    // Clearing target right after this check is what makes a repeat unbind hit the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.viewStateItem = null;
    target.viewTitleFare = null;
    target.viewTypeFare = null;
    target.viewPriceFare = null;
    target.textGrossPrice = null;
    target.textBasePrice = null;
    
    wrapperOptionView.setOnClickListener(null);
    wrapperOptionView = null;
  }
}
