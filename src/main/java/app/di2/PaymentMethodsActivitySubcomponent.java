/*
 * Declares the Dagger Android injector for PaymentMethodsActivity, with Builder as the
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsActivity;

import dagger.android.AndroidInjector;

public interface PaymentMethodsActivitySubcomponent extends AndroidInjector<PaymentMethodsActivity> {
  public interface Builder extends AndroidInjector.Factory<PaymentMethodsActivity> {
  }
}
