/*
 * Supplies the SessionRepository for the depart-station screen. get asks the provider for a
 * LoginRepositoryImpl, and DepartStationModule.provideAnalytics returns that same object typed as
 * SessionRepository.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

public final class DepartStationAnalyticsFactory implements Factory<SessionRepository> {
  private final DepartStationModule module;

  private final Provider<LoginRepositoryImpl> provider;

  private DepartStationAnalyticsFactory(DepartStationModule module,
      Provider<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SessionRepository get() {
    return provide(module, provider.get());
  }

  public static DepartStationAnalyticsFactory create(DepartStationModule module,
      Provider<LoginRepositoryImpl> provider) {
    return new DepartStationAnalyticsFactory(module, provider);
  }

  public static SessionRepository provide(DepartStationModule module, LoginRepositoryImpl analytics) {
    // Because provideAnalytics returns its argument, the not-null check here fails with a
    // NullPointerException only when the provider yields null.
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics(analytics));
  }
}
