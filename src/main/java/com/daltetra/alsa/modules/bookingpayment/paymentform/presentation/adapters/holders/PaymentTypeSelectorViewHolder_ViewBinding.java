/*
 * Connects PaymentTypeSelectorViewHolder to its layout. Three required views are assigned to the
 * holder's fields, and the container_type_payment view gets a click listener that calls
 * onClickContainerPaymentType. unbind clears the fields, detaches that listener and may run only
 * once.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class PaymentTypeSelectorViewHolder_ViewBinding implements Unbinder {
  private PaymentTypeSelectorViewHolder target;

  /**
   * Kept so that unbind can remove the click listener installed here, since the holder has no
   * field for this view.
   */
  private View containerView;

  @UiThread
  public PaymentTypeSelectorViewHolder_ViewBinding(final PaymentTypeSelectorViewHolder target,
      View source) {
    this.target = target;

    target.labelTitlePaymenType = Utils.findRequiredViewAsType(source, R.id.label_payment_title, "field 'labelTitlePaymenType'", TextView.class);
    target.labelDescriptionPaymenType = Utils.findRequiredViewAsType(source, R.id.label_payment_description, "field 'labelDescriptionPaymenType'", TextView.class);
    target.imagePaymentType = Utils.findRequiredViewAsType(source, R.id.image_payment_icon, "field 'imagePaymentType'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.container_type_payment, "method 'onClickContainerPaymentType'");
    containerView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling the holder's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContainerPaymentType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentTypeSelectorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTitlePaymenType = null;
    target.labelDescriptionPaymenType = null;
    target.imagePaymentType = null;

    // Detaching the listener stops the anonymous listener, which still holds the target, from
    // calling into a holder whose fields are now null.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
