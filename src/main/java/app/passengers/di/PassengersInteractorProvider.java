/*
 * Dagger factory that gets a SessionRepository from PassengersModule. Each get() resolves a
 * LoginRepositoryImpl and passes it through providePassengersInteractor, which returns that same
 * object under the interface type.
 */
package app.passengers.di;

import app.session.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import login.repository.LoginRepositoryImpl;

public final class PassengersInteractorProvider implements Factory<SessionRepository> {
  /**
   * The module is held directly, not through a provider, so every call goes to the same module
   * instance.
   */
  private final PassengersModule module;

  private final Provider<LoginRepositoryImpl> dependencyProvider;

  private PassengersInteractorProvider(
      PassengersModule module, Provider<LoginRepositoryImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static PassengersInteractorProvider create(
      PassengersModule module, Provider<LoginRepositoryImpl> dependencyProvider) {
    return new PassengersInteractorProvider(module, dependencyProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null. Because the
   * module hands back its argument, a null LoginRepositoryImpl fails here.
   */
  public static SessionRepository newInstance(
      PassengersModule instance, LoginRepositoryImpl dependency) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePassengersInteractor(dependency));
  }

  @Override
  public SessionRepository get() {
    // The dependency is resolved anew on each call. Whether it is the same object each time
    // depends on its provider.
    return newInstance(module, dependencyProvider.get());
  }
}
