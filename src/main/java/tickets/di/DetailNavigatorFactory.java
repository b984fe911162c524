package tickets.di;

import app.callbacks.UriProvider;
import app.wallet.PassbookUriProvider;

/**
 * Yields the PassbookUriProvider as a UriProvider through the detail module. No navigator is
 * built.
 */
public final class DetailNavigatorFactory implements Oe.d_2<UriProvider> {
  private final DetailTicketModule module;

  private final Oe.g_2<PassbookUriProvider> provider;

  private DetailNavigatorFactory(DetailTicketModule module, Oe.g_2<PassbookUriProvider> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static DetailNavigatorFactory create(DetailTicketModule module, Oe.g_2<PassbookUriProvider> provider) {  
    return new DetailNavigatorFactory(module, provider);
  }

  /**
   * For callers that already hold the PassbookUriProvider.
   */
  public static UriProvider provideDetailNavigator(DetailTicketModule module, PassbookUriProvider passbookUriProvider) {    
    return Oe.f_2.e(module.provideDetailNavigator(passbookUriProvider));
  }

  @Override
  public UriProvider get() {    
    return provideDetailNavigator(module, provider.get());
  }
}
