/*
 * Dagger factory that pairs a TravelPreferencesModule with a provider of LoginRepositoryImpl.
 * create only stores the two. The static provideSettings lets generated code call the module
 * without a factory instance.
 */
package app.presentation.travel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * Resolves SessionRepository through TravelPreferencesModule.provideSettings, which hands back the
 * LoginRepositoryImpl itself.
 */
public final class SessionRepositoryFactory implements Factory<SessionRepository> {
  private final TravelPreferencesModule module;

  private final Provider<LoginRepositoryImpl> provider;

  private SessionRepositoryFactory(TravelPreferencesModule module,
      Provider<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionRepositoryFactory create(TravelPreferencesModule module,
      Provider<LoginRepositoryImpl> provider) {
    return new SessionRepositoryFactory(module, provider);
  }

  public static SessionRepository provideSettings(TravelPreferencesModule module,
      LoginRepositoryImpl repository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(module.provideSettings(repository));
  }

  @Override
  public SessionRepository get() {
    // Each get() takes a LoginRepositoryImpl from the provider before it delegates to the module.
    return provideSettings(module, provider.get());
  }
}
