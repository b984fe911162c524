package app.booking.di;

import app.providers.QuickJourneyRepositoryImpl;
import app.quickbuy.QuickBuyRepository;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies QuickBuyRepository backed by QuickJourneyRepositoryImpl through bindLanguageRepository,
 * which adds no behaviour.
 */
public final class LanguageRepositoryFactory implements d_2<QuickBuyRepository> {
  private final BookingModule module;
  private final g_2<QuickJourneyRepositoryImpl> paymentMethodsRepositoryProvider;

  private LanguageRepositoryFactory(BookingModule module,
      g_2<QuickJourneyRepositoryImpl> paymentMethodsRepositoryProvider) {
    this.module = module;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  public static LanguageRepositoryFactory create(BookingModule module,
      g_2<QuickJourneyRepositoryImpl> paymentMethodsRepositoryProvider) {
    return new LanguageRepositoryFactory(module, paymentMethodsRepositoryProvider);
  }

  public static QuickBuyRepository provideInstance(BookingModule module,
      QuickJourneyRepositoryImpl paymentMethodsRepository) {
    return f_2.e(module.bindLanguageRepository(paymentMethodsRepository));
  }

  @Override
  public QuickBuyRepository get() {
    // The provider is asked on every get(), so sharing depends on its scope.
    return provideInstance(module, paymentMethodsRepositoryProvider.get());
  }
}
