package app.bookingpayment;

import app.presenter.PaymentFormPresenter;
import app.viewmodel.PaymentFormViewModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivity;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies the PaymentFormViewModel that the module builds around a PaymentFormPresenter.
 */
public final class PaymentFormViewModelFactory<T extends BookingPaymentActivity> implements d_2<PaymentFormViewModel> {
  private final BookingPaymentModule<T> module;

  private final g_2<PaymentFormPresenter> presenterProvider;

  private PaymentFormViewModelFactory(BookingPaymentModule<T> module,
      g_2<PaymentFormPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BookingPaymentActivity> PaymentFormViewModelFactory<T> create(BookingPaymentModule<T> module,
      g_2<PaymentFormPresenter> presenterProvider) {
    return new PaymentFormViewModelFactory<>(module, presenterProvider);
  }

  public static <T extends BookingPaymentActivity> PaymentFormViewModel providePaymentFormViewModel(
      BookingPaymentModule<T> instance, PaymentFormPresenter presenter) {
    return f_2.e(instance.providePaymentFormViewModel(presenter));
  }

  @Override
  public PaymentFormViewModel get() {
    // Nothing is kept between calls. Each get fetches a presenter from presenterProvider and asks
    // the module for a view model.
    return providePaymentFormViewModel(module, presenterProvider.get());
  }
}
