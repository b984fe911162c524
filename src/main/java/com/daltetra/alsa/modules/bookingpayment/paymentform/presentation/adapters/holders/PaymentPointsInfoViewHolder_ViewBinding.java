/*
 * Connects PaymentPointsInfoViewHolder's text field to its layout view and later clears it. The
 * constructor looks up text_points_info in the source view and fails if it is missing. unbind may
 * run only once; a second call throws.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class PaymentPointsInfoViewHolder_ViewBinding implements Unbinder {
  private PaymentPointsInfoViewHolder target;

  @UiThread
  public PaymentPointsInfoViewHolder_ViewBinding(PaymentPointsInfoViewHolder target, View source) {
    this.target = target;

    target.textPointsInfo = Utils.findRequiredViewAsType(source, R.id.text_points_info, "field 'textPointsInfo'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPointsInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes any repeat unbind hit the check above instead
    // of running again.
    this.target = null;

    target.textPointsInfo = null;
  }
}
