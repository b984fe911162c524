/*
 * Supplies an AuthService to Dagger by passing an AuthRepository from its provider through
 * OtpRecoveryPasswordModule's provideRepository. The constructor is private, so create() is the
 * only way to get an instance.
 */
package app.recovery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import auth.AuthService;
import recovery.repository.AuthRepository;

public final class RecoveryModelFactory implements Factory<AuthService> {
  @Override
  public AuthService get() {
    // Resolves the AuthRepository again on every call; the factory caches nothing.
    return provideRecoveryModel(module, inputProvider.get());
  }

  private final OtpRecoveryPasswordModule module;

  private final Provider<AuthRepository> inputProvider;

  private RecoveryModelFactory(OtpRecoveryPasswordModule module,
      Provider<AuthRepository> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  /**
   * Only stores its arguments; neither the provider nor the module is touched until get().
   */
  public static RecoveryModelFactory create(OtpRecoveryPasswordModule module,
      Provider<AuthRepository> inputProvider) {
    return new RecoveryModelFactory(module, inputProvider);
  }

  /**
   * Passes the AuthRepository through the module's provideRepository and exposes the result as
   * AuthService, and a null result throws NullPointerException.
   */
  public static AuthService provideRecoveryModel(OtpRecoveryPasswordModule module,
      AuthRepository input) {
    return Preconditions.checkNotNullFromProvides(module.provideRepository(input));
  }
}
