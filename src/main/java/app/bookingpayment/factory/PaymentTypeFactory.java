/*
 * Adds a layout lookup for payment options to the adapter contract.
 */
package app.bookingpayment.factory;

import adapter.AdapterContract;
import app.bookingpayment.mode.PaymentOption;

public interface PaymentTypeFactory extends AdapterContract {
  int getPaymentTypeLayout(PaymentOption paymentOption);
}
