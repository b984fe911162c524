/*
 * Supplies PaymentMethodsRepository by passing the GatewayRepository from its provider to
 * BookingModule.bindSharedPreferences and returning that result. create only stores the module and
 * the provider; nothing is resolved until get is called.
 */
package app.booking.di;

import app.notification.factories.GatewayRepository;
import app.payment.repository.PaymentMethodsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentMethodsRepositoryFactory implements Factory<PaymentMethodsRepository> {
  private final BookingModule module;
  private final Provider<GatewayRepository> paymentMethodsRepositoryProvider;

  private PaymentMethodsRepositoryFactory(BookingModule module,
      Provider<GatewayRepository> paymentMethodsRepositoryProvider) {
    this.module = module;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  public static PaymentMethodsRepositoryFactory create(BookingModule module,
      Provider<GatewayRepository> paymentMethodsRepositoryProvider) {
    return new PaymentMethodsRepositoryFactory(module, paymentMethodsRepositoryProvider);
  }

  /**
   * Static, so it can be called directly with a GatewayRepository that is already resolved,
   * without a provider.
   */
  public static PaymentMethodsRepository provideInstance(BookingModule module,
      GatewayRepository paymentMethodsRepository) {
    // checkNotNullFromProvides turns a null from bindSharedPreferences into a NullPointerException
    // at injection time.
    return Preconditions.checkNotNullFromProvides(module.bindSharedPreferences(paymentMethodsRepository));
  }

  @Override
  public PaymentMethodsRepository get() {
    return provideInstance(module, paymentMethodsRepositoryProvider.get());
  }
}
