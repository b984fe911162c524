/*
 * Attaches the views of PaymentPointsSelectorViewHolder. The description is required, while the
 * radio button is looked up as optional, so the holder accepts layouts without one. unbind clears
 * both fields and throws if it is called again.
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

public class PaymentPointsSelectorViewHolder_ViewBinding implements Unbinder {
  private PaymentPointsSelectorViewHolder target;

  @UiThread
  public PaymentPointsSelectorViewHolder_ViewBinding(PaymentPointsSelectorViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType gives null when radio_button is absent instead of throwing, which is
    // why the holder null-checks this field.
    target.radioButton = Utils.findOptionalViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    target.textPointsDescription = Utils.findRequiredViewAsType(source, R.id.text_points_description, "field 'textPointsDescription'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPointsSelectorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.textPointsDescription = null;
  }
}
