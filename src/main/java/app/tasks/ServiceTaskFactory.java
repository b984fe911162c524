package app.tasks;

import app.session.SessionRepository;
import app.settings.AppSettingsSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory producing a VoucherConfigTask. Each get() takes the settings source and session
 * repository from their providers, in that order.
 */
public final class ServiceTaskFactory implements Factory<VoucherConfigTask> {
  private final Provider<AppSettingsSource> firstProvider;
  private final Provider<SessionRepository> secondProvider;

  private ServiceTaskFactory(Provider<AppSettingsSource> firstProvider, Provider<SessionRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ServiceTaskFactory create(Provider<AppSettingsSource> firstProvider,
      Provider<SessionRepository> secondProvider) {
    return new ServiceTaskFactory(firstProvider, secondProvider);
  }

  public static VoucherConfigTask newInstance(AppSettingsSource appRepository,
      SessionRepository userRepository) {
    return new VoucherConfigTask(appRepository, userRepository);
  }

  @Override
  public VoucherConfigTask get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
