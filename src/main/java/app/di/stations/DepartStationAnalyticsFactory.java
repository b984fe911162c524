package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * The SessionRepository is the LoginRepositoryImpl, returned unchanged by the module despite the
 * parameter name analytics.
 */
public final class DepartStationAnalyticsFactory implements d_2<SessionRepository> {
  private final DepartStationModule module;

  private final g_2<LoginRepositoryImpl> provider;

  private DepartStationAnalyticsFactory(DepartStationModule module,
      g_2<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SessionRepository get() {
    return provide(module, provider.get());
  }

  public static DepartStationAnalyticsFactory create(DepartStationModule module,
      g_2<LoginRepositoryImpl> provider) {
    return new DepartStationAnalyticsFactory(module, provider);
  }

  public static SessionRepository provide(DepartStationModule module, LoginRepositoryImpl analytics) {
    return f_2.e(module.provideAnalytics(analytics));
  }
}
