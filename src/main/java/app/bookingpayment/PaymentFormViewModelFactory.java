/*
 * Dagger factory that yields a PaymentFormViewModel by passing a freshly provided
 * PaymentFormPresenter to BookingPaymentModule.providePaymentFormViewModel. The type parameter
 * ties the factory to the module's activity type, and because the constructor is private,
 * instances are made only through create.
 */
package app.bookingpayment;

import app.presenter.PaymentFormPresenter;
import app.viewmodel.PaymentFormViewModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentFormViewModelFactory<T extends BookingPaymentActivity> implements Factory<PaymentFormViewModel> {
  private final BookingPaymentModule<T> module;

  private final Provider<PaymentFormPresenter> presenterProvider;

  private PaymentFormViewModelFactory(BookingPaymentModule<T> module,
      Provider<PaymentFormPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BookingPaymentActivity> PaymentFormViewModelFactory<T> create(BookingPaymentModule<T> module,
      Provider<PaymentFormPresenter> presenterProvider) {
    return new PaymentFormViewModelFactory<>(module, presenterProvider);
  }

  /**
   * Fails with a NullPointerException if the module method returns null, which is what Dagger's
   * checkNotNullFromProvides does.
   */
  public static <T extends BookingPaymentActivity> PaymentFormViewModel providePaymentFormViewModel(
      BookingPaymentModule<T> instance, PaymentFormPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentFormViewModel(presenter));
  }

  @Override
  public PaymentFormViewModel get() {
    // Asks the provider for a presenter on every call, so the provider's scope decides whether
    // presenters are shared.
    return providePaymentFormViewModel(module, presenterProvider.get());
  }
}
