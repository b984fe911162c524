/*
 * Binds the parts every discount row shares: the info icon and title fields of DiscountViewHolder,
 * and a debounced click on the row panel that calls onItemSelected. unbind clears both fields and
 * the click listener, and throws if called twice.
 */
package com.daltetra.alsa.modules.passengers.presentation.single.adapter.discounts.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class DiscountViewHolder_ViewBinding implements Unbinder {
  private DiscountViewHolder target;

  private View viewItemDiscount;

  public DiscountViewHolder_ViewBinding(final DiscountViewHolder target, View source) {
    this.target = target;

    target.viewIconInfo = Utils.findRequiredViewAsType(source, R.id.singlePassengerIconInfo, "field 'viewIconInfo'", ImageView.class);
    target.viewNameDiscount = Utils.findRequiredViewAsType(source, R.id.singlePassengerLabelTitle, "field 'viewNameDiscount'", AppCompatTextView.class);
    // The panel is kept only here, so its listener can be removed later. The holder has no field
    // for it.
    viewItemDiscount = Utils.findRequiredView(source, R.id.singlePassengerPanelItemDiscount, "method 'onItemSelected'");
    viewItemDiscount.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    DiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so a second call throws above instead of clearing again.
    this.target = null;

    target.viewIconInfo = null;
    target.viewNameDiscount = null;

    viewItemDiscount.setOnClickListener(null);
    viewItemDiscount = null;
  }
}
