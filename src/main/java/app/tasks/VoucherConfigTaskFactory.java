/*
 * Builds VoucherConfigTask objects from a settings-source provider and a session-repository
 * provider; create() only records both, and get() resolves them and passes the results to
 * newInstance(), which also accepts instances already obtained.
 */
package app.tasks;

import app.session.SessionRepository;
import app.settings.AppSettingsSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory producing a VoucherConfigTask. Each get() takes the settings source and session
 * repository from their providers, in that order.
 */
public final class VoucherConfigTaskFactory implements Factory<VoucherConfigTask> {
  /**
   * firstProvider supplies the settings source and secondProvider the session repository; the
   * names give only their position.
   */
  private final Provider<AppSettingsSource> firstProvider;
  private final Provider<SessionRepository> secondProvider;

  private VoucherConfigTaskFactory(Provider<AppSettingsSource> firstProvider, Provider<SessionRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static VoucherConfigTaskFactory create(Provider<AppSettingsSource> firstProvider,
      Provider<SessionRepository> secondProvider) {
    return new VoucherConfigTaskFactory(firstProvider, secondProvider);
  }

  /**
   * Argument order mirrors the VoucherConfigTask constructor; the two parameter types differ, so
   * the compiler rejects a swapped call.
   */
  public static VoucherConfigTask newInstance(AppSettingsSource appRepository,
      SessionRepository userRepository) {
    return new VoucherConfigTask(appRepository, userRepository);
  }

  @Override
  public VoucherConfigTask get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
