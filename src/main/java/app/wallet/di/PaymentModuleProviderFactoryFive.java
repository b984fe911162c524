/*
 * Supplies a SessionRepository for Dagger by calling WalletModule.provideTopUpRepository with a
 * LoginRepositoryImpl drawn from its provider. The module instance is held as given and used by
 * every get(), while the provider is queried once per get().
 */
package app.wallet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.session.SessionRepository;

import login.repository.LoginRepositoryImpl;

public final class PaymentModuleProviderFactoryFive implements Factory<SessionRepository> {
  private final WalletModule module;

  private final Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

  private PaymentModuleProviderFactoryFive(WalletModule module,
      Provider<LoginRepositoryImpl> loginRepositoryImplProvider) {
    this.module = module;
    this.loginRepositoryImplProvider = loginRepositoryImplProvider;
  }

  @Override
  public SessionRepository get() {
    return newInstance(module, loginRepositoryImplProvider.get());
  }

  public static PaymentModuleProviderFactoryFive create(WalletModule module,
      Provider<LoginRepositoryImpl> loginRepositoryImplProvider) {
    return new PaymentModuleProviderFactoryFive(module, loginRepositoryImplProvider);
  }

  public static SessionRepository newInstance(WalletModule instance,
      LoginRepositoryImpl loginRepositoryImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTopUpRepository(loginRepositoryImpl));
  }
}
