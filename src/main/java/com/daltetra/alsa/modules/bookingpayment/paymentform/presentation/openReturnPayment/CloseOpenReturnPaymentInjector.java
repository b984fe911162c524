/*
 * Sets the activity's package-visible presenter field, so this must run before getPresenter is
 * first used.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter;

public final class CloseOpenReturnPaymentInjector {
  public static void injectPresenter(CloseOpenReturnPaymentActivity instance,
      BookingPaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}
