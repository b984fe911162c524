/*
 * Supplies an AuthService to Dagger by passing an AuthRepository through
 * RecoverySetPasswordModule's provideRepository. The same module also backs
 * SetPasswordStateFactory, which calls provideSessionRepository instead.
 */
package app.recovery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import auth.AuthService;
import recovery.repository.AuthRepository;

public final class SetPasswordModelFactory implements Factory<AuthService> {
  @Override
  public AuthService get() {
    // The AuthRepository is resolved from its provider again on each get(), and nothing is kept
    // between calls.
    return provideSetPasswordModel(module, inputProvider.get());
  }

  private final RecoverySetPasswordModule module;

  private final Provider<AuthRepository> inputProvider;

  private SetPasswordModelFactory(RecoverySetPasswordModule module,
      Provider<AuthRepository> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory. It stores its
   * arguments and resolves nothing yet.
   */
  public static SetPasswordModelFactory create(RecoverySetPasswordModule module,
      Provider<AuthRepository> inputProvider) {
    return new SetPasswordModelFactory(module, inputProvider);
  }

  /**
   * A null from provideRepository throws NullPointerException rather than reaching the caller.
   */
  public static AuthService provideSetPasswordModel(RecoverySetPasswordModule module,
      AuthRepository input) {
    return Preconditions.checkNotNullFromProvides(module.provideRepository(input));
  }
}
