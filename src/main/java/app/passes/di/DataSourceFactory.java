package app.passes.di;

import Oe.d_2;
import Oe.g_2;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * Yields the SessionRepository the module builds from a LoginRepositoryImpl.
 */
public final class DataSourceFactory implements d_2<SessionRepository> {
  private final PassesModule module;

  private final g_2<LoginRepositoryImpl> provider;

  private DataSourceFactory(PassesModule module, g_2<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DataSourceFactory create(PassesModule module,
      g_2<LoginRepositoryImpl> provider) {
    return new DataSourceFactory(module, provider);
  }

  public static SessionRepository provideInstance(PassesModule module, LoginRepositoryImpl provider) {
    return Oe.f_2.e(module.provideSessionRepository(provider));
  }

  @Override
  public SessionRepository get() {
    // The login repository is fetched and handed to the module on each get; nothing is cached
    // here.
    return provideInstance(module, provider.get());
  }
}
