/*
 * Dagger factory that builds a PaymentTypesRepository from two service providers. The static
 * create wraps the providers. Each get takes a fresh value from both providers and passes them to
 * newInstance, so a new repository is built on every call.
 */
package app.bookingpayment.factories;

import booking.payment.PaymentTypesByCodeService;
import booking.payment.PaymentTypesService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A factory
 * to create a {@link PaymentTypesRepository}
 */
public final class PaymentTypesRepositoryFactory implements Factory<PaymentTypesRepository>  {
  private final Provider<PaymentTypesService> typesStoreProvider;
  private final Provider<PaymentTypesByCodeService> defaultTypesStoreProvider;

  /**
   * Private, so instances come only from create.
   */
  private PaymentTypesRepositoryFactory(Provider<PaymentTypesService> typesStoreProvider,
                                     Provider<PaymentTypesByCodeService> defaultTypesStoreProvider) {
    this.typesStoreProvider = typesStoreProvider;
    this.defaultTypesStoreProvider = defaultTypesStoreProvider;
  }

  public static PaymentTypesRepositoryFactory create(Provider<PaymentTypesService> typesStoreProvider,
                                     Provider<PaymentTypesByCodeService> defaultTypesStoreProvider) {
    return new PaymentTypesRepositoryFactory(typesStoreProvider, defaultTypesStoreProvider);
  }

  /**
   * The argument order must match the repository constructor: the parameterised types service
   * first, then the by-code service.
   */
  public static PaymentTypesRepository newInstance(PaymentTypesService typesStore,
                                                   PaymentTypesByCodeService defaultTypesStore) {
    return new PaymentTypesRepository(typesStore, defaultTypesStore);
  }

  @Override public PaymentTypesRepository get() {
    // Both providers are queried on each call; any scoping depends on how those providers were set
    // up.
    return newInstance(typesStoreProvider.get(), defaultTypesStoreProvider.get());
  }
}
