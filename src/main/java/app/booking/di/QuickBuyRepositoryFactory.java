/*
 * Produces the QuickBuyRepository binding by passing a QuickJourneyRepositoryImpl through
 * BookingModule.bindLanguageRepository. create records the module and the implementation provider,
 * and get() looks the implementation up and calls the static provideInstance.
 */
package app.booking.di;

import app.providers.QuickJourneyRepositoryImpl;
import app.quickbuy.QuickBuyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies QuickBuyRepository backed by QuickJourneyRepositoryImpl through bindLanguageRepository,
 * which adds no behaviour.
 */
public final class QuickBuyRepositoryFactory implements Factory<QuickBuyRepository> {
  /**
   * Set once by the private constructor and reused by every get().
   */
  private final BookingModule module;
  private final Provider<QuickJourneyRepositoryImpl> paymentMethodsRepositoryProvider;

  private QuickBuyRepositoryFactory(BookingModule module,
      Provider<QuickJourneyRepositoryImpl> paymentMethodsRepositoryProvider) {
    this.module = module;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  public static QuickBuyRepositoryFactory create(BookingModule module,
      Provider<QuickJourneyRepositoryImpl> paymentMethodsRepositoryProvider) {
    return new QuickBuyRepositoryFactory(module, paymentMethodsRepositoryProvider);
  }

  /**
   * Usable without a factory when the module and implementation are already at hand;
   * checkNotNullFromProvides throws a NullPointerException if bindLanguageRepository returns null.
   */
  public static QuickBuyRepository provideInstance(BookingModule module,
      QuickJourneyRepositoryImpl paymentMethodsRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindLanguageRepository(paymentMethodsRepository));
  }

  @Override
  public QuickBuyRepository get() {
    // The provider is asked on every get(), so sharing depends on its scope.
    return provideInstance(module, paymentMethodsRepositoryProvider.get());
  }
}
