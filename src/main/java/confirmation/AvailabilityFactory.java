/*
 * Dagger factory for the Availability binding. get() takes a CalendarPermissionChecker from the
 * provider and passes it to ConfirmationModule.bindPricesRepository through proxyProvide.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.callbacks.Availability;
import app.wallet.CalendarPermissionChecker;

/**
 * Exposes CalendarPermissionChecker as Availability through the module.
 */
public final class AvailabilityFactory implements Factory<Availability> {
  private final ConfirmationModule module;

  private final Provider<CalendarPermissionChecker> provider;

  /**
   * Private, so instances come only from create.
   */
  private AvailabilityFactory(ConfirmationModule module, Provider<CalendarPermissionChecker> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Availability get() {
    // The provider is asked again on every call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static AvailabilityFactory create(ConfirmationModule module, Provider<CalendarPermissionChecker> provider) {
    return new AvailabilityFactory(module, provider);
  }

  /**
   * Static, so the module method can be applied to a checker that is already resolved.
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static Availability proxyProvide(ConfirmationModule instance,
      CalendarPermissionChecker permissionChecker) {
    return Preconditions.checkNotNullFromProvides(instance.bindPricesRepository(permissionChecker));
  }
}
