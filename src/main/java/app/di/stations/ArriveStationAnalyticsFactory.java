/*
 * Supplies the SessionRepository for the arrive-station screen by asking the provider for a
 * LoginRepositoryImpl and passing it to ArriveStationModule.provideAnalytics, which returns it
 * unchanged.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

public final class ArriveStationAnalyticsFactory implements Factory<SessionRepository> {
  private final ArriveStationModule module;

  private final Provider<LoginRepositoryImpl> provider;

  private ArriveStationAnalyticsFactory(ArriveStationModule module,
      Provider<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SessionRepository get() {
    return provide(module, provider.get());
  }

  public static ArriveStationAnalyticsFactory create(ArriveStationModule module,
      Provider<LoginRepositoryImpl> provider) {
    return new ArriveStationAnalyticsFactory(module, provider);
  }

  public static SessionRepository provide(ArriveStationModule module, LoginRepositoryImpl analytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics(analytics));
  }
}
