/*
 * Supplies the CancelRepository binding. Each get fetches a CancellationRepository from the
 * provider and hands it to the module's provide method, which returns it as the interface. A null
 * result from the module raises NullPointerException through the provides check instead of being
 * returned.
 */
package cancel.di;

import cancellation.CancelRepository;

import com.daltetra.alsa.modules.cancel.data.CancellationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CancelModuleProvideCancelRepositoryFactory implements Factory<CancelRepository> {
  private final CancelModule module;

  private final Provider<CancellationRepository> dataSourceProvider;

  private CancelModuleProvideCancelRepositoryFactory(CancelModule module,
      Provider<CancellationRepository> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CancelRepository get() {
    return proxyProvideCancelRepository(module, dataSourceProvider.get());
  }

  public static CancelModuleProvideCancelRepositoryFactory create(CancelModule module,
      Provider<CancellationRepository> dataSourceProvider) {
    return new CancelModuleProvideCancelRepositoryFactory(module, dataSourceProvider);
  }

  /**
   * Usable without a provider by callers that already hold the repository; the same null check
   * applies.
   */
  public static CancelRepository proxyProvideCancelRepository(CancelModule instance,
      CancellationRepository cancellationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancelRepository(cancellationRepository));
  }
}
