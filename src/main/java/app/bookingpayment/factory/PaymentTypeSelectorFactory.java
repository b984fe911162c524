/*
 * Gives every payment option the same layout and the same kind of view holder. Each holder is a
 * PaymentTypeSelectorViewHolder wired to the listener passed at construction.
 */
package app.bookingpayment.factory;

import android.view.View;

import adapters.BaseViewHolder;
import app.bookingpayment.mode.PaymentOption;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders.PaymentTypeSelectorViewHolder;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;

public class PaymentTypeSelectorFactory implements PaymentTypeFactory {

  private final PaymentTypeSelectorListener paymentTypeSelectorView;

  public PaymentTypeSelectorFactory(PaymentTypeSelectorListener paymentTypeSelectorView) {
    this.paymentTypeSelectorView = paymentTypeSelectorView;
  }

  /**
   * The option is ignored, so every row uses this one layout.
   */
  @Override public int getPaymentTypeLayout(PaymentOption paymentOption) {
    // layout resource id
    return 2131558862;
  }

  /**
   * viewType is ignored too, and each call builds a new holder that shares the same listener.
   */
  @Override public BaseViewHolder createViewHolder(View v, int viewType) {
    return new PaymentTypeSelectorViewHolder(v, paymentTypeSelectorView);
  }
}
