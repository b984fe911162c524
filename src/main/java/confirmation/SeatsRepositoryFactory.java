package confirmation;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.callbacks.UriProvider;
import app.wallet.PassbookUriProvider;

/**
 * Exposes PassbookUriProvider as UriProvider through the module.
 */
public final class SeatsRepositoryFactory implements d_2<UriProvider> {
  private final ConfirmationModule module;

  private final g_2<PassbookUriProvider> provider;

  private SeatsRepositoryFactory(ConfirmationModule module, g_2<PassbookUriProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UriProvider get() {
    // The provider is queried on each call, so identity of the result depends on it.
    return proxyProvide(module, provider.get());
  }

  public static SeatsRepositoryFactory create(ConfirmationModule module, g_2<PassbookUriProvider> provider) {
    return new SeatsRepositoryFactory(module, provider);
  }

  public static UriProvider proxyProvide(ConfirmationModule instance, PassbookUriProvider uriProvider) {
    return f_2.e(instance.bindSeatsRepository(uriProvider));
  }
}
