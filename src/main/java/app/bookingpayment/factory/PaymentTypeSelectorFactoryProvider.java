/*
 * Dagger factory for PaymentTypeSelectorFactory. Each get() resolves a listener from the wrapped
 * provider and passes it through newInstance, so every call yields a new selector factory.
 */
package app.bookingpayment.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;

public final class PaymentTypeSelectorFactoryProvider
    implements Factory<PaymentTypeSelectorFactory> {
  /**
   * This provider is asked once per get(), so each factory receives whatever listener the provider
   * yields at that moment.
   */
  private final Provider<PaymentTypeSelectorListener> paymentTypeSelectorViewProvider;

  private PaymentTypeSelectorFactoryProvider(
      Provider<PaymentTypeSelectorListener> paymentTypeSelectorViewProvider) {
    this.paymentTypeSelectorViewProvider = paymentTypeSelectorViewProvider;
  }

  public static PaymentTypeSelectorFactoryProvider create(
      Provider<PaymentTypeSelectorListener> paymentTypeSelectorViewProvider) {
    return new PaymentTypeSelectorFactoryProvider(paymentTypeSelectorViewProvider);
  }

  /**
   * Builds the factory straight from a listener, without going through a provider.
   */
  public static PaymentTypeSelectorFactory newInstance(
      PaymentTypeSelectorListener paymentTypeSelectorView) {
    return new PaymentTypeSelectorFactory(paymentTypeSelectorView);
  }

  @Override
  public PaymentTypeSelectorFactory get() {
    return newInstance(paymentTypeSelectorViewProvider.get());
  }
}
