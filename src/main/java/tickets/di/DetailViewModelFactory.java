package tickets.di;

import app.callbacks.UriCallback;
import app.wallet.WalletNotifier;

/**
 * Yields the WalletNotifier as a UriCallback through the detail module, reading the notifier
 * source on each call.
 */
public final class DetailViewModelFactory implements Oe.d_2<UriCallback> {
  private final DetailTicketModule module;

  private final Oe.g_2<WalletNotifier> provider;

  private DetailViewModelFactory(DetailTicketModule module, Oe.g_2<WalletNotifier> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static DetailViewModelFactory create(DetailTicketModule module, Oe.g_2<WalletNotifier> provider) {  
    return new DetailViewModelFactory(module, provider);
  }

  /**
   * For callers that already hold the notifier.
   */
  public static UriCallback provideDetailViewModel(DetailTicketModule module, WalletNotifier passbookNotifier) {    
    return Oe.f_2.e(module.provideDetailViewModel(passbookNotifier));
  }

  @Override
  public UriCallback get() {    
    return provideDetailViewModel(module, provider.get());
  }
}
