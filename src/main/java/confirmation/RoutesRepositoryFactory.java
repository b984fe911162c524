/*
 * Dagger factory that takes the cancel service from its provider and exposes it as a
 * CancelInteractor by passing it through the module's bind method unchanged.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ticketdata.CancelInteractor;
import tickets.data.CancelService;

public final class RoutesRepositoryFactory implements Factory<CancelInteractor> {
  private final ConfirmationModule module;

  private final Provider<CancelService> provider;

  private RoutesRepositoryFactory(ConfirmationModule module, Provider<CancelService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CancelInteractor get() {
    return proxyProvide(module, provider.get());
  }

  public static RoutesRepositoryFactory create(ConfirmationModule module, Provider<CancelService> provider) {
    return new RoutesRepositoryFactory(module, provider);
  }

  public static CancelInteractor proxyProvide(ConfirmationModule instance, CancelService cancelService) {
    // A null from the cancel service provider reaches checkNotNullFromProvides and ends in a
    // NullPointerException, never a null binding.
    return Preconditions.checkNotNullFromProvides(instance.bindRoutesRepository(cancelService));
  }
}
