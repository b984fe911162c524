package confirmation;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.callbacks.DurationCalculator;
import app.wallet.CalendarEventInserter;

/**
 * Exposes the provider's CalendarEventInserter as DurationCalculator through the module.
 */
public final class PaymentPresenterFactory implements d_2<DurationCalculator> {
  private final ConfirmationModule module;

  private final g_2<CalendarEventInserter> provider;

  private PaymentPresenterFactory(ConfirmationModule module, g_2<CalendarEventInserter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DurationCalculator get() {
    // The provider is queried on each call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static PaymentPresenterFactory create(ConfirmationModule module, g_2<CalendarEventInserter> provider) {
    return new PaymentPresenterFactory(module, provider);
  }

  public static DurationCalculator proxyProvide(ConfirmationModule instance, CalendarEventInserter calendarEventInserter) {
    return f_2.e(instance.bindPaymentPresenter(calendarEventInserter));
  }
}
