/*
 * Dagger factory that turns a module and a PassbookUriProvider provider into a UriProvider. get()
 * takes a fresh value from the provider and hands it to the module's provideDetailNavigator, whose
 * result must not be null.
 */
package tickets.di;

import app.callbacks.UriProvider;
import app.wallet.PassbookUriProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the PassbookUriProvider as a UriProvider through the detail module. No navigator is
 * built.
 */
public final class UriProviderFactory implements Factory<UriProvider> {
  private final DetailTicketModule module;

  private final Provider<PassbookUriProvider> provider;

  private UriProviderFactory(DetailTicketModule module, Provider<PassbookUriProvider> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static UriProviderFactory create(DetailTicketModule module, Provider<PassbookUriProvider> provider) {  
    return new UriProviderFactory(module, provider);
  }

  /**
   * For callers that already hold the PassbookUriProvider.
   */
  public static UriProvider provideDetailNavigator(DetailTicketModule module, PassbookUriProvider passbookUriProvider) {    
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here rather than where the value is injected.
    return Preconditions.checkNotNullFromProvides(module.provideDetailNavigator(passbookUriProvider));
  }

  @Override
  public UriProvider get() {    
    return provideDetailNavigator(module, provider.get());
  }
}
