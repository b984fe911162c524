package additionalservices.di;

import cancellation.CancelRepository;
import com.daltetra.alsa.modules.cancel.data.CancelDataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CancelRepository by exposing a CancelDataProvider through provideCancelRepository.
 */
public final class ProvideCancelRepositoryFactory implements Factory<CancelRepository> {
  private final AdditionalServicesModule module;

  private final Provider<CancelDataProvider> cancelDataProvider;

  private ProvideCancelRepositoryFactory(AdditionalServicesModule module,
      Provider<CancelDataProvider> cancelDataProvider) {
    this.module = module;
    this.cancelDataProvider = cancelDataProvider;
  }

  public static ProvideCancelRepositoryFactory create(AdditionalServicesModule module,
      Provider<CancelDataProvider> cancelDataProvider) {
    return new ProvideCancelRepositoryFactory(module, cancelDataProvider);
  }

  /**
   * Null from provideCancelRepository is turned into a NullPointerException.
   */
  public static CancelRepository proxyProvideCancelRepository(AdditionalServicesModule instance,
      CancelDataProvider cancelDataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancelRepository(cancelDataProvider));
  }

  /**
   * Pulls a CancelDataProvider from the injected Provider on each call.
   */
  @Override
  public CancelRepository get() {
    return proxyProvideCancelRepository(module, cancelDataProvider.get());
  }
}
