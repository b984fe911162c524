/*
 * Keeps a BookingPaymentModule<T> and a provider of PaymentTypesRepository, with T tying the
 * module to the same activity type as the factory. get() resolves the provider and calls
 * providePaymentFormPresenter, which hands the repository to the module's
 * providePaymentTypeRepository and returns the result as the PaymentTypeRepository interface. The
 * static method can also be used directly with a module and a repository.
 */
package app.bookingpayment;

import app.bookingpayment.factories.PaymentTypesRepository;
import app.bookingpayment.gateway.PaymentTypeRepository;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PaymentTypeRepository, not a presenter. The module builds it from a
 * PaymentTypesRepository.
 */
public final class PaymentTypeRepositoryFactory<T extends BookingPaymentActivity> implements Factory<PaymentTypeRepository> {
  private final BookingPaymentModule<T> module;

  private final Provider<PaymentTypesRepository> typesRepositoryProvider;

  private PaymentTypeRepositoryFactory(BookingPaymentModule<T> module,
      Provider<PaymentTypesRepository> typesRepositoryProvider) {
    this.module = module;
    this.typesRepositoryProvider = typesRepositoryProvider;
  }

  public static <T extends BookingPaymentActivity> PaymentTypeRepositoryFactory<T> create(BookingPaymentModule<T> module,
      Provider<PaymentTypesRepository> typesRepositoryProvider) {
    return new PaymentTypeRepositoryFactory<>(module, typesRepositoryProvider);
  }

  public static <T extends BookingPaymentActivity> PaymentTypeRepository providePaymentFormPresenter(
      BookingPaymentModule<T> instance, PaymentTypesRepository typesRepository) {
    // BookingPaymentModule's own version returns its argument unchanged; if the module returns
    // null, checkNotNullFromProvides throws a NullPointerException here instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentTypeRepository(typesRepository));
  }

  @Override
  public PaymentTypeRepository get() {
    // Nothing is cached here. Every get asks typesRepositoryProvider again and has the module
    // build a result again.
    return providePaymentFormPresenter(module, typesRepositoryProvider.get());
  }
}
