package app.bookingpayment;

import app.bookingpayment.factories.PaymentTypesRepository;
import app.bookingpayment.gateway.PaymentTypeRepository;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivity;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies a PaymentTypeRepository, not a presenter. The module builds it from a
 * PaymentTypesRepository.
 */
public final class PaymentFormPresenterFactory<T extends BookingPaymentActivity> implements d_2<PaymentTypeRepository> {
  private final BookingPaymentModule<T> module;

  private final g_2<PaymentTypesRepository> typesRepositoryProvider;

  private PaymentFormPresenterFactory(BookingPaymentModule<T> module,
      g_2<PaymentTypesRepository> typesRepositoryProvider) {
    this.module = module;
    this.typesRepositoryProvider = typesRepositoryProvider;
  }

  public static <T extends BookingPaymentActivity> PaymentFormPresenterFactory<T> create(BookingPaymentModule<T> module,
      g_2<PaymentTypesRepository> typesRepositoryProvider) {
    return new PaymentFormPresenterFactory<>(module, typesRepositoryProvider);
  }

  public static <T extends BookingPaymentActivity> PaymentTypeRepository providePaymentFormPresenter(
      BookingPaymentModule<T> instance, PaymentTypesRepository typesRepository) {
    return f_2.e(instance.providePaymentTypeRepository(typesRepository));
  }

  @Override
  public PaymentTypeRepository get() {
    // Nothing is cached here. Every get asks typesRepositoryProvider again and has the module
    // build a result again.
    return providePaymentFormPresenter(module, typesRepositoryProvider.get());
  }
}
