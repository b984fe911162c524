/*
 * Wires the holder's views from its row layout. Three required views are looked up and cast into
 * the holder's fields. The container gets a debouncing click listener that calls the holder's
 * click handler. unbind may run only once; it clears those fields and detaches the listener.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class PaymentTypenSelectorViewHolder_ViewBinding implements Unbinder {
  private PaymentTypenSelectorViewHolder target;

  /**
   * Kept so that unbind can remove the listener installed on it.
   */
  private View containerView;

  public PaymentTypenSelectorViewHolder_ViewBinding(final PaymentTypenSelectorViewHolder target,
      View source) {
    this.target = target;

    target.labelTitlePaymenType = Utils.findRequiredViewAsType(source, R.id.labelTitlePaymenType, "field 'labelTitlePaymenType'", TextView.class);
    target.labelDescriptionPaymenType = Utils.findRequiredViewAsType(source, R.id.labelDescriptionPaymenType, "field 'labelDescriptionPaymenType'", TextView.class);
    target.imagePaymentType = Utils.findRequiredViewAsType(source, R.id.imagePaymentType, "field 'imagePaymentType'", ImageView.class);
    // The text names the method that needs this view and appears in the error thrown when the
    // layout lacks it.
    containerView = Utils.findRequiredView(source, R.id.containerPaymentType, "method 'onClickContainerPaymentType'");
    // The debouncing listener drops rapid repeat taps, so a double tap sends only one selection.
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContainerPaymentType();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentTypenSelectorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTitlePaymenType = null;
    target.labelDescriptionPaymenType = null;
    target.imagePaymentType = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls back
    // into the holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
