package confirmation;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import ticketdata.CancelInteractor;
import tickets.data.CancelService;

/**
 * Exposes CancelService as CancelInteractor through the module.
 */
public final class RoutesRepositoryFactory implements d_2<CancelInteractor> {
  private final ConfirmationModule module;

  private final g_2<CancelService> provider;

  private RoutesRepositoryFactory(ConfirmationModule module, g_2<CancelService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CancelInteractor get() {
    // The provider is asked again on every call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static RoutesRepositoryFactory create(ConfirmationModule module, g_2<CancelService> provider) {
    return new RoutesRepositoryFactory(module, provider);
  }

  public static CancelInteractor proxyProvide(ConfirmationModule instance, CancelService cancelService) {
    return f_2.e(instance.bindRoutesRepository(cancelService));
  }
}
