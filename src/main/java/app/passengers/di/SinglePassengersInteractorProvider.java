/*
 * Dagger factory that gets a SessionRepository from SinglePassengersModule. Each get() resolves a
 * LoginRepositoryImpl and sends it through provideSinglePassengersInteractor, which returns that
 * same object under the interface type.
 */
package app.passengers.di;

import app.session.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import login.repository.LoginRepositoryImpl;

public final class SinglePassengersInteractorProvider implements Factory<SessionRepository> {
  /**
   * The module is held directly, so every call goes to the same module instance.
   */
  private final SinglePassengersModule module;

  private final Provider<LoginRepositoryImpl> dependencyProvider;

  private SinglePassengersInteractorProvider(
      SinglePassengersModule module, Provider<LoginRepositoryImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static SinglePassengersInteractorProvider create(
      SinglePassengersModule module, Provider<LoginRepositoryImpl> dependencyProvider) {
    return new SinglePassengersInteractorProvider(module, dependencyProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException on a null result. Because the module
   * returns its argument, a null LoginRepositoryImpl fails here.
   */
  public static SessionRepository newInstance(
      SinglePassengersModule instance, LoginRepositoryImpl dependency) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSinglePassengersInteractor(dependency));
  }

  @Override
  public SessionRepository get() {
    // The dependency is resolved on every call, so object identity depends on its provider.
    return newInstance(module, dependencyProvider.get());
  }
}
