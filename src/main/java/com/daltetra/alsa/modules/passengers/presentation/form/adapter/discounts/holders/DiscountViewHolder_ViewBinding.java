/*
 * Binds the views every discount row shares: the info icon and name fields on the holder, plus a
 * debounced click listener on the whole row that calls onItemSelected. unbind nulls the two fields
 * and removes the row listener, and throws if called again; subclass bindings call it last from
 * their own unbind.
 */
package com.daltetra.alsa.modules.passengers.presentation.form.adapter.discounts.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class DiscountViewHolder_ViewBinding implements Unbinder {
  private DiscountViewHolder target;

  /**
   * Kept only so unbind can detach the row listener, since the holder has no field for this view.
   */
  private View viewItemDiscountPassenger;

  public DiscountViewHolder_ViewBinding(final DiscountViewHolder target, View source) {
    this.target = target;

    target.viewIconInfo = Utils.findRequiredViewAsType(source, R.id.viewIconInfo, "field 'viewIconInfo'", ImageView.class);
    target.viewNameDiscount = Utils.findRequiredViewAsType(source, R.id.viewNameDiscount, "field 'viewNameDiscount'", AppCompatTextView.class);
    viewItemDiscountPassenger = Utils.findRequiredView(source, R.id.viewItemDiscountPassenger, "method 'onItemSelected'");
    viewItemDiscountPassenger.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    DiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewIconInfo = null;
    target.viewNameDiscount = null;

    viewItemDiscountPassenger.setOnClickListener(null);
    viewItemDiscountPassenger = null;
  }
}
