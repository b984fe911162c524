/*
 * Gets the SessionRepository for the payment methods screens from
 * PaymentMethodsModule.provideWalletRepository, given a LoginRepositoryImpl from a provider. get
 * fetches the login repository and calls newInstance on each request.
 */
package app.paymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

public final class SessionRepositoryFactory implements Factory<SessionRepository> {
  private final PaymentMethodsModule module;

  private final Provider<LoginRepositoryImpl> provider;

  private SessionRepositoryFactory(PaymentMethodsModule module,
      Provider<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionRepositoryFactory create(PaymentMethodsModule module,
      Provider<LoginRepositoryImpl> provider) {
    return new SessionRepositoryFactory(module, provider);
  }

  public static SessionRepository newInstance(PaymentMethodsModule module,
      LoginRepositoryImpl loginRepositoryImpl) {
    // A null from the module method is turned into a NullPointerException here, so the result is
    // never null.
    return Preconditions.checkNotNullFromProvides(module.provideWalletRepository(loginRepositoryImpl));
  }

  @Override
  public SessionRepository get() {
    return newInstance(module, provider.get());
  }
}
