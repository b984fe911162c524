package confirmation;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.callbacks.Availability;
import app.wallet.CalendarPermissionChecker;

/**
 * Exposes CalendarPermissionChecker as Availability through the module.
 */
public final class PricesRepositoryFactory implements d_2<Availability> {
  private final ConfirmationModule module;

  private final g_2<CalendarPermissionChecker> provider;

  private PricesRepositoryFactory(ConfirmationModule module, g_2<CalendarPermissionChecker> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Availability get() {
    // The provider is asked again on every call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static PricesRepositoryFactory create(ConfirmationModule module, g_2<CalendarPermissionChecker> provider) {
    return new PricesRepositoryFactory(module, provider);
  }

  public static Availability proxyProvide(ConfirmationModule instance,
      CalendarPermissionChecker permissionChecker) {
    return f_2.e(instance.bindPricesRepository(permissionChecker));
  }
}
