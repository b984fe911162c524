/*
 * Declares the Dagger Android injector for WebPaymentActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;

import dagger.android.AndroidInjector;

public interface WebPaymentActivitySubcomponent extends AndroidInjector<WebPaymentActivity> {
  public interface Builder extends AndroidInjector.Factory<WebPaymentActivity> {
  }
}
