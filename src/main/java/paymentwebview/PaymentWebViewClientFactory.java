/*
 * Dagger factory for the payment WebView client. create stores the presenter provider, and get
 * asks that provider for a presenter and builds a new client on each call.
 */
package paymentwebview;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentPresenter;

public final class PaymentWebViewClientFactory implements Factory<PaymentWebViewClient> {
  private final Provider<WebPaymentPresenter> provider;

  private PaymentWebViewClientFactory(Provider<WebPaymentPresenter> provider) {
    this.provider = provider;
  }

  public static PaymentWebViewClientFactory create(Provider<WebPaymentPresenter> provider) {
    return new PaymentWebViewClientFactory(provider);
  }

  /**
   * Static entry point for building a client directly from a presenter, bypassing the provider.
   */
  public static PaymentWebViewClient newInstance(WebPaymentPresenter presenter) {
    return new PaymentWebViewClient(presenter);
  }

  @Override
  public PaymentWebViewClient get() {
    return newInstance(provider.get());
  }
}
