package app.bookingpayment.factory;

import adapter.AdapterContract;
import app.bookingpayment.mode.PaymentModeItem;

/**
 * Factory for the payment mode items.
 */
public interface PaymentItemFactory extends AdapterContract {
  /**
   * Returns the layout resource id for an option; createViewHolder receives it as viewType.
   */
  int getPaymentItemLayout(PaymentModeItem paymentOption);
}
