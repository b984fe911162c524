/*
 * Dagger factory that gets Availability by passing the calendar permission checker from its
 * provider through the booking module's provideValidator. get() delegates to provideInstance,
 * which checks the module's result before handing it on.
 */
package app.booking.di;

import app.callbacks.Availability;
import app.wallet.CalendarPermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Availability backed by CalendarPermissionChecker. provideValidator returns its argument
 * as is.
 */
public final class AvailabilityFactory  implements Factory<Availability>  {
  private final BookingModule module;
  private final Provider<CalendarPermissionChecker> validatorProvider;

  private AvailabilityFactory(BookingModule module,
      Provider<CalendarPermissionChecker> validatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
  }

  public static AvailabilityFactory create(BookingModule module,
      Provider<CalendarPermissionChecker> validatorProvider) {
    return new AvailabilityFactory(module, validatorProvider);
  }

  public static Availability provideInstance(BookingModule module,
      CalendarPermissionChecker validator) {
    // If provideValidator returns null, checkNotNullFromProvides throws here instead of handing
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(module.provideValidator(validator));
  }

  @Override
  public Availability get() {
    // The checker comes from its provider on every call.
    return provideInstance(module, validatorProvider.get());
  }
}
