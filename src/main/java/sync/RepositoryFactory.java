/*
 * Dagger factory that supplies SyncRepository. Each get call reads an AppSettingsSource from the
 * provider, and newInstance wraps it in a new repository, so no instance is cached here.
 */
package sync;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings.AppSettingsSource;

public final class RepositoryFactory implements Factory<SyncRepository> {
  private final Provider<AppSettingsSource> provider;

  private RepositoryFactory(Provider<AppSettingsSource> provider) {
    this.provider = provider;
  }

  @Override
  public SyncRepository get() {
    return newInstance(provider.get());
  }

  public static RepositoryFactory create(Provider<AppSettingsSource> provider) {
    return new RepositoryFactory(provider);
  }

  public static SyncRepository newInstance(AppSettingsSource appSettingsSource) {
    return new SyncRepository(appSettingsSource);
  }
}
