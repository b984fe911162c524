/*
 * Keeps a BookingPaymentModule<T> and a provider of LoginRepositoryImpl; get() resolves the
 * provider and calls providePaymentFormRouter, which passes the login repository to the module's
 * provideSessionRepository and returns it as the SessionRepository interface. The static method
 * also works directly with a module and a login repository.
 */
package app.bookingpayment;

import app.session.SessionRepository;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivity;
import login.repository.LoginRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a SessionRepository, not a router. The module derives it from a LoginRepositoryImpl.
 */
public final class SessionRepositoryFactory<T extends BookingPaymentActivity> implements Factory<SessionRepository> {
  private final BookingPaymentModule<T> module;

  private final Provider<LoginRepositoryImpl> loginRepositoryProvider;

  private SessionRepositoryFactory(BookingPaymentModule<T> module,
      Provider<LoginRepositoryImpl> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static <T extends BookingPaymentActivity> SessionRepositoryFactory<T> create(BookingPaymentModule<T> module,
      Provider<LoginRepositoryImpl> loginRepositoryProvider) {
    return new SessionRepositoryFactory<>(module, loginRepositoryProvider);
  }

  public static <T extends BookingPaymentActivity> SessionRepository providePaymentFormRouter(
      BookingPaymentModule<T> instance, LoginRepositoryImpl loginRepository) {
    // BookingPaymentModule's own version returns the LoginRepositoryImpl unchanged; a null from
    // the module makes checkNotNullFromProvides throw a NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(loginRepository));
  }

  @Override
  public SessionRepository get() {
    // Each get fetches the login repository again and passes it through the module; nothing is
    // stored.
    return providePaymentFormRouter(module, loginRepositoryProvider.get());
  }
}
