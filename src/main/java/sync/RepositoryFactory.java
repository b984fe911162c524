package sync;

import Oe.d_2;
import Oe.g_2;
import app.settings.AppSettingsSource;

/**
 * Each get() builds a new SyncRepository from the AppSettingsSource supplied at that moment.
 */
public final class RepositoryFactory implements d_2<SyncRepository> {
  private final g_2<AppSettingsSource> provider;

  private RepositoryFactory(g_2<AppSettingsSource> provider) {
    this.provider = provider;
  }

  @Override
  public SyncRepository get() {
    return newInstance(provider.get());
  }

  public static RepositoryFactory create(g_2<AppSettingsSource> provider) {
    return new RepositoryFactory(provider);
  }

  public static SyncRepository newInstance(AppSettingsSource appSettingsSource) {
    return new SyncRepository(appSettingsSource);
  }
}
