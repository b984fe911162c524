/*
 * Gets the SessionRepository for the passes screens from PassesModule, handing it a
 * LoginRepositoryImpl taken from a provider. get fetches that login repository on each call and
 * runs provideInstance.
 */
package app.passes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

public final class SessionRepositoryFactory implements Factory<SessionRepository> {
  private final PassesModule module;

  private final Provider<LoginRepositoryImpl> provider;

  private SessionRepositoryFactory(PassesModule module, Provider<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionRepositoryFactory create(PassesModule module,
      Provider<LoginRepositoryImpl> provider) {
    return new SessionRepositoryFactory(module, provider);
  }

  public static SessionRepository provideInstance(PassesModule module, LoginRepositoryImpl provider) {
    // checkNotNullFromProvides throws a NullPointerException if provideSessionRepository returns
    // null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideSessionRepository(provider));
  }

  @Override
  public SessionRepository get() {
    return provideInstance(module, provider.get());
  }
}
