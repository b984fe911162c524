package confirmation;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.callbacks.UriCallback;
import app.wallet.WalletNotifier;

/**
 * Exposes WalletNotifier as UriCallback through the module.
 */
public final class TicketsRepositoryFactory implements d_2<UriCallback> {
  private final ConfirmationModule module;

  private final g_2<WalletNotifier> provider;

  private TicketsRepositoryFactory(ConfirmationModule module, g_2<WalletNotifier> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UriCallback get() {
    // The provider is queried on each call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static TicketsRepositoryFactory create(ConfirmationModule module, g_2<WalletNotifier> provider) {
    return new TicketsRepositoryFactory(module, provider);
  }

  public static UriCallback proxyProvide(ConfirmationModule instance, WalletNotifier walletNotifier) {
    return f_2.e(instance.bindTicketsRepository(walletNotifier));
  }
}
