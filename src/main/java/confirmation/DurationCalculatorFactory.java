/*
 * Dagger factory for the DurationCalculator binding. get() resolves a CalendarEventInserter from
 * the provider and passes it to ConfirmationModule.bindPaymentPresenter through proxyProvide.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.callbacks.DurationCalculator;
import app.wallet.CalendarEventInserter;

/**
 * Exposes the provider's CalendarEventInserter as DurationCalculator through the module.
 */
public final class DurationCalculatorFactory implements Factory<DurationCalculator> {
  private final ConfirmationModule module;

  private final Provider<CalendarEventInserter> provider;

  /**
   * Private; callers go through create.
   */
  private DurationCalculatorFactory(ConfirmationModule module, Provider<CalendarEventInserter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DurationCalculator get() {
    // The provider is queried on each call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static DurationCalculatorFactory create(ConfirmationModule module, Provider<CalendarEventInserter> provider) {
    return new DurationCalculatorFactory(module, provider);
  }

  /**
   * Static entry taking an already resolved inserter. checkNotNullFromProvides throws if
   * bindPaymentPresenter returns null, so callers never receive null.
   */
  public static DurationCalculator proxyProvide(ConfirmationModule instance, CalendarEventInserter calendarEventInserter) {
    return Preconditions.checkNotNullFromProvides(instance.bindPaymentPresenter(calendarEventInserter));
  }
}
