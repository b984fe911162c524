/*
 * Supplies a SessionRepository to Dagger by turning a LoginRepositoryImpl from its provider into
 * one through ObroNiaModule's provideRepository. The constructor is private, so instances come
 * only from create().
 */
package app.recovery.di;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ObroNiaStateFactory implements Factory<SessionRepository> {
  @Override
  public SessionRepository get() {
    // Resolves the LoginRepositoryImpl anew on each call and keeps nothing between calls.
    return provideObroNiaState(module, inputProvider.get());
  }

  private final ObroNiaModule module;

  private final Provider<LoginRepositoryImpl> inputProvider;

  private ObroNiaStateFactory(ObroNiaModule module,
      Provider<LoginRepositoryImpl> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  /**
   * Stores the module and provider only; nothing is resolved until get() is called.
   */
  public static ObroNiaStateFactory create(ObroNiaModule module,
      Provider<LoginRepositoryImpl> inputProvider) {
    return new ObroNiaStateFactory(module, inputProvider);
  }

  public static SessionRepository provideObroNiaState(ObroNiaModule module,
      LoginRepositoryImpl input) {
    // Uses ObroNiaModule's provideRepository to expose the LoginRepositoryImpl as
    // SessionRepository, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(input));
  }
}
