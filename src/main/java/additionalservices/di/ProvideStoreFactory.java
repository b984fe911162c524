/*
 * Resolves AdditionalServicesRepository to the AdditionalServicesFacade given by its Provider,
 * which provideStore returns unchanged and which is checked for null. ProvideCartViewFactory maps
 * the same facade type to AdditionalServiceResolver.
 */
package additionalservices.di;

import app.additionalservices.repository.AdditionalServicesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import modules.additionalservices.AdditionalServicesFacade;

public final class ProvideStoreFactory implements Factory<AdditionalServicesRepository> {
  private final AdditionalServicesModule module;

  private final Provider<AdditionalServicesFacade> storeProvider;

  private ProvideStoreFactory(AdditionalServicesModule module,
      Provider<AdditionalServicesFacade> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static ProvideStoreFactory create(AdditionalServicesModule module,
      Provider<AdditionalServicesFacade> storeProvider) {
    return new ProvideStoreFactory(module, storeProvider);
  }

  public static AdditionalServicesRepository proxyProvideStore(AdditionalServicesModule instance,
      AdditionalServicesFacade store) {
    return Preconditions.checkNotNullFromProvides(instance.provideStore(store));
  }

  @Override
  public AdditionalServicesRepository get() {
    // Fetches the facade at call time; whether the store and the resolver share one facade depends
    // on that Provider.
    return proxyProvideStore(module, storeProvider.get());
  }
}
