/*
 * Dagger factory for PassbookUriProvider, fed by a PassbookDataStore provider. get resolves the
 * store on each call and newInstance wraps it in a new PassbookUriProvider, so this factory never
 * shares one instance between calls.
 */
package app.wallet;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.data.providers.PassbookDataStore;

public final class ProviderFactory implements Factory<PassbookUriProvider> {
  private final Provider<PassbookDataStore> provider;

  private ProviderFactory(Provider<PassbookDataStore> provider) {
    this.provider = provider;
  }

  @Override
  public PassbookUriProvider get() {
    return newInstance(provider.get());
  }

  public static ProviderFactory create(Provider<PassbookDataStore> provider) {
    return new ProviderFactory(provider);
  }

  public static PassbookUriProvider newInstance(PassbookDataStore passbookDataStore) {
    return new PassbookUriProvider(passbookDataStore);
  }
}
