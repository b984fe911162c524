package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * The SessionRepository binding is the LoginRepositoryImpl itself. The parameter is named
 * analytics, but the object is returned unchanged.
 */
public final class ArriveStationAnalyticsFactory implements d_2<SessionRepository> {
  private final ArriveStationModule module;

  private final g_2<LoginRepositoryImpl> provider;

  private ArriveStationAnalyticsFactory(ArriveStationModule module,
      g_2<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SessionRepository get() {
    return provide(module, provider.get());
  }

  public static ArriveStationAnalyticsFactory create(ArriveStationModule module,
      g_2<LoginRepositoryImpl> provider) {
    return new ArriveStationAnalyticsFactory(module, provider);
  }

  public static SessionRepository provide(ArriveStationModule module, LoginRepositoryImpl analytics) {
    return f_2.e(module.provideAnalytics(analytics));
  }
}
