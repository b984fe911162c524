package app.booking.di;

import app.callbacks.Availability;
import app.wallet.CalendarPermissionChecker;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies Availability backed by CalendarPermissionChecker. provideValidator returns its argument
 * as is.
 */
public final class AppRouterFactory  implements d_2<Availability>  {
  private final BookingModule module;
  private final g_2<CalendarPermissionChecker> validatorProvider;

  private AppRouterFactory(BookingModule module,
      g_2<CalendarPermissionChecker> validatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
  }

  public static AppRouterFactory create(BookingModule module,
      g_2<CalendarPermissionChecker> validatorProvider) {
    return new AppRouterFactory(module, validatorProvider);
  }

  public static Availability provideInstance(BookingModule module,
      CalendarPermissionChecker validator) {
    return f_2.e(module.provideValidator(validator));
  }

  @Override
  public Availability get() {
    // The checker comes from its provider on every call.
    return provideInstance(module, validatorProvider.get());
  }
}
