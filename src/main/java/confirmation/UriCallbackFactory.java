/*
 * Dagger factory for the UriCallback binding. get() takes a WalletNotifier from the provider and
 * passes it to ConfirmationModule.bindTicketsRepository through proxyProvide.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.callbacks.UriCallback;
import app.wallet.WalletNotifier;

/**
 * Exposes WalletNotifier as UriCallback through the module.
 */
public final class UriCallbackFactory implements Factory<UriCallback> {
  private final ConfirmationModule module;

  private final Provider<WalletNotifier> provider;

  /**
   * Private, so instances come only from create.
   */
  private UriCallbackFactory(ConfirmationModule module, Provider<WalletNotifier> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UriCallback get() {
    // The provider is queried on each call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static UriCallbackFactory create(ConfirmationModule module, Provider<WalletNotifier> provider) {
    return new UriCallbackFactory(module, provider);
  }

  /**
   * Static path for a notifier that is already resolved. A null from bindTicketsRepository throws.
   */
  public static UriCallback proxyProvide(ConfirmationModule instance, WalletNotifier walletNotifier) {
    return Preconditions.checkNotNullFromProvides(instance.bindTicketsRepository(walletNotifier));
  }
}
