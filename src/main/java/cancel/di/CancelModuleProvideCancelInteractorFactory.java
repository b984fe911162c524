/*
 * Supplies the CancelInteractor binding. On each get it resolves a CancelService from its provider
 * and passes it through the module's provide method. The static proxy checks the result, so a null
 * from the module throws NullPointerException instead of reaching callers.
 */
package cancel.di;

import ticketdata.CancelInteractor;
import tickets.data.CancelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CancelModuleProvideCancelInteractorFactory implements Factory<CancelInteractor> {
  private final CancelModule module;

  private final Provider<CancelService> serviceProvider;

  private CancelModuleProvideCancelInteractorFactory(CancelModule module,
      Provider<CancelService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CancelInteractor get() {
    // The module instance is fixed at creation; only the service is fetched anew on each call.
    return proxyProvideCancelInteractor(module, serviceProvider.get());
  }

  public static CancelModuleProvideCancelInteractorFactory create(CancelModule module,
      Provider<CancelService> serviceProvider) {
    return new CancelModuleProvideCancelInteractorFactory(module, serviceProvider);
  }

  public static CancelInteractor proxyProvideCancelInteractor(CancelModule instance,
      CancelService cancelService) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancelInteractor(cancelService));
  }
}
