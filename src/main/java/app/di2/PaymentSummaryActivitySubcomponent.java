/*
 * Declares the Dagger Android injector for PaymentSummaryActivity, with Builder as the
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivity;

import dagger.android.AndroidInjector;

public interface PaymentSummaryActivitySubcomponent extends AndroidInjector<PaymentSummaryActivity> {
  public interface Builder extends AndroidInjector.Factory<PaymentSummaryActivity> {
  }
}
