package app.booking.di;

import app.notification.factories.GatewayRepository;
import app.payment.repository.PaymentMethodsRepository;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies PaymentMethodsRepository backed by GatewayRepository through bindSharedPreferences,
 * which returns its argument unchanged.
 */
public final class SharedPreferencesFactory implements d_2<PaymentMethodsRepository> {
  private final BookingModule module;
  private final g_2<GatewayRepository> paymentMethodsRepositoryProvider;

  private SharedPreferencesFactory(BookingModule module,
      g_2<GatewayRepository> paymentMethodsRepositoryProvider) {
    this.module = module;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  public static SharedPreferencesFactory create(BookingModule module,
      g_2<GatewayRepository> paymentMethodsRepositoryProvider) {
    return new SharedPreferencesFactory(module, paymentMethodsRepositoryProvider);
  }

  public static PaymentMethodsRepository provideInstance(BookingModule module,
      GatewayRepository paymentMethodsRepository) {
    return f_2.e(module.bindSharedPreferences(paymentMethodsRepository));
  }

  @Override
  public PaymentMethodsRepository get() {
    // Every get() asks the provider, so whether the repository is shared depends on how that
    // provider is scoped.
    return provideInstance(module, paymentMethodsRepositoryProvider.get());
  }
}
