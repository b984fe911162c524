/*
 * Hands out the payment type selector listener of the wallet screen: create stores the
 * WalletModule and the activity provider, and get passes the provided WalletActivity to
 * newInstance, which asks the module for the listener.
 */
package app.wallet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;
import com.daltetra.alsa.modules.wallet.WalletActivity;

public final class PaymentTypeSelectorListenerFactory implements Factory<PaymentTypeSelectorListener> {
  private final WalletModule module;

  private final Provider<WalletActivity> walletActivityProvider;

  private PaymentTypeSelectorListenerFactory(WalletModule module,
      Provider<WalletActivity> walletActivityProvider) {
    this.module = module;
    this.walletActivityProvider = walletActivityProvider;
  }

  @Override
  public PaymentTypeSelectorListener get() {
    // The activity is fetched from the provider at each call, not at creation, so every get asks
    // the module again.
    return newInstance(module, walletActivityProvider.get());
  }

  public static PaymentTypeSelectorListenerFactory create(WalletModule module,
      Provider<WalletActivity> walletActivityProvider) {
    return new PaymentTypeSelectorListenerFactory(module, walletActivityProvider);
  }

  public static PaymentTypeSelectorListener newInstance(WalletModule instance,
      WalletActivity walletActivity) {
    // A null from the module's provide method throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentTypeListener(walletActivity));
  }
}
