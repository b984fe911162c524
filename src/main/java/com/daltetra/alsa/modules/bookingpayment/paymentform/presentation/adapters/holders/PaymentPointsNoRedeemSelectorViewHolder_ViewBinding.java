/*
 * Attaches the radio button and description text view of PaymentPointsNoRedeemSelectorViewHolder.
 * Both are required, so a layout that lacks either id fails here at construction rather than later
 * in bind. unbind nulls both fields and may be called only once.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class PaymentPointsNoRedeemSelectorViewHolder_ViewBinding implements Unbinder {
  private PaymentPointsNoRedeemSelectorViewHolder target;

  @UiThread
  public PaymentPointsNoRedeemSelectorViewHolder_ViewBinding(PaymentPointsNoRedeemSelectorViewHolder target, View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    target.textPointsDescription = Utils.findRequiredViewAsType(source, R.id.text_points_description, "field 'textPointsDescription'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPointsNoRedeemSelectorViewHolder target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a bind on the holder would fail, since it uses radioButton and
    // textPointsDescription without null checks.
    target.radioButton = null;
    target.textPointsDescription = null;
  }
}
