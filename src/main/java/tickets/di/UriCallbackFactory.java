/*
 * Dagger factory for UriCallback in the ticket detail graph. Its get method resolves a
 * WalletNotifier and passes it through DetailTicketModule.provideDetailViewModel, which returns
 * the notifier itself as the callback.
 */
package tickets.di;

import app.callbacks.UriCallback;
import app.wallet.WalletNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UriCallbackFactory implements Factory<UriCallback> {
  private final DetailTicketModule module;

  private final Provider<WalletNotifier> provider;

  private UriCallbackFactory(DetailTicketModule module, Provider<WalletNotifier> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static UriCallbackFactory create(DetailTicketModule module, Provider<WalletNotifier> provider) {  
    return new UriCallbackFactory(module, provider);
  }

  public static UriCallback provideDetailViewModel(DetailTicketModule module, WalletNotifier passbookNotifier) {    
    // Throws NullPointerException when the result is null, which happens only if the provider
    // returned null.
    return Preconditions.checkNotNullFromProvides(module.provideDetailViewModel(passbookNotifier));
  }

  @Override
  public UriCallback get() {    
    return provideDetailViewModel(module, provider.get());
  }
}
