package app.wallet;

import Oe.d_2;
import Oe.g_2;
import app.data.providers.PassbookDataStore;

/**
 * Each get() builds a new PassbookUriProvider from the PassbookDataStore supplied at that moment;
 * nothing is cached.
 */
public final class ProviderFactory implements d_2<PassbookUriProvider> {
  private final g_2<PassbookDataStore> provider;

  private ProviderFactory(g_2<PassbookDataStore> provider) {
    this.provider = provider;
  }

  @Override
  public PassbookUriProvider get() {
    return newInstance(provider.get());
  }

  public static ProviderFactory create(g_2<PassbookDataStore> provider) {
    return new ProviderFactory(provider);
  }

  public static PassbookUriProvider newInstance(PassbookDataStore passbookDataStore) {
    return new PassbookUriProvider(passbookDataStore);
  }
}
