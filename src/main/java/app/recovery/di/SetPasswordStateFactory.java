/*
 * Supplies a SessionRepository to Dagger by handing a LoginRepositoryImpl from its provider to
 * RecoverySetPasswordModule. The constructor is private, so create() is the only way in.
 */
package app.recovery.di;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetPasswordStateFactory implements Factory<SessionRepository> {
  @Override
  public SessionRepository get() {
    // Resolves the LoginRepositoryImpl anew on each call; nothing is cached in the factory.
    return provideSetPasswordState(module, inputProvider.get());
  }

  private final RecoverySetPasswordModule module;

  private final Provider<LoginRepositoryImpl> inputProvider;

  private SetPasswordStateFactory(RecoverySetPasswordModule module,
      Provider<LoginRepositoryImpl> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  /**
   * Stores the module and provider only; the provider is first called in get().
   */
  public static SetPasswordStateFactory create(RecoverySetPasswordModule module,
      Provider<LoginRepositoryImpl> inputProvider) {
    return new SetPasswordStateFactory(module, inputProvider);
  }

  public static SessionRepository provideSetPasswordState(RecoverySetPasswordModule module,
      LoginRepositoryImpl input) {
    // Calls provideSessionRepository, not provideRepository, and hands out the result as
    // SessionRepository, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSessionRepository(input));
  }
}
