/*
 * Dagger factory that gets a passbook URI provider from its provider on each call and returns it
 * through the module's bind method, typed as UriProvider.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.callbacks.UriProvider;
import app.wallet.PassbookUriProvider;

public final class UriProviderFactory implements Factory<UriProvider> {
  private final ConfirmationModule module;

  private final Provider<PassbookUriProvider> provider;

  private UriProviderFactory(ConfirmationModule module, Provider<PassbookUriProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UriProvider get() {
    return proxyProvide(module, provider.get());
  }

  public static UriProviderFactory create(ConfirmationModule module, Provider<PassbookUriProvider> provider) {
    return new UriProviderFactory(module, provider);
  }

  public static UriProvider proxyProvide(ConfirmationModule instance, PassbookUriProvider uriProvider) {
    // The module returns its argument as is, so this not-null check fails only when the injected
    // provider gave null.
    return Preconditions.checkNotNullFromProvides(instance.bindSeatsRepository(uriProvider));
  }
}
