package app.bookingpayment.factories;

import booking.payment.PaymentTypesByCodeService;
import booking.payment.PaymentTypesService;

/**
 * A factory
 * to create a {@link PaymentTypesRepository}
 */
public final class PaymentTypesRepositoryFactory implements Oe.d_2<PaymentTypesRepository>  {
  /**
   * Both dependencies are resolved on each get(), so every call yields a new
   * PaymentTypesRepository.
   */
  private final Oe.g_2<PaymentTypesService> typesStoreProvider;
  private final Oe.g_2<PaymentTypesByCodeService> defaultTypesStoreProvider;

  private PaymentTypesRepositoryFactory(Oe.g_2<PaymentTypesService> typesStoreProvider,
                                     Oe.g_2<PaymentTypesByCodeService> defaultTypesStoreProvider) {
    this.typesStoreProvider = typesStoreProvider;
    this.defaultTypesStoreProvider = defaultTypesStoreProvider;
  }

  public static PaymentTypesRepositoryFactory create(Oe.g_2<PaymentTypesService> typesStoreProvider,
                                     Oe.g_2<PaymentTypesByCodeService> defaultTypesStoreProvider) {
    return new PaymentTypesRepositoryFactory(typesStoreProvider, defaultTypesStoreProvider);
  }

  /**
   * Argument order matches the repository constructor: the general store first, the by-code store
   * second.
   */
  public static PaymentTypesRepository newInstance(PaymentTypesService typesStore,
                                                   PaymentTypesByCodeService defaultTypesStore) {
    return new PaymentTypesRepository(typesStore, defaultTypesStore);
  }

  @Override public PaymentTypesRepository get() {
    // typesStoreProvider is resolved before defaultTypesStoreProvider.
    return newInstance(typesStoreProvider.get(), defaultTypesStoreProvider.get());
  }
}
