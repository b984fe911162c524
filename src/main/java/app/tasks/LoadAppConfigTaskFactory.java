/*
 * Wraps a settings-source provider: get() resolves it and hands the result to newInstance(), which
 * manual wiring or tests can also call with a source already in hand.
 */
package app.tasks;

import app.settings.AppSettingsSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory producing a LoadAppConfigTask from the AppSettingsSource provider. Each get()
 * returns a new instance.
 */
public final class LoadAppConfigTaskFactory implements Factory<LoadAppConfigTask> {
  private final Provider<AppSettingsSource> provider;

  private LoadAppConfigTaskFactory(Provider<AppSettingsSource> provider) {
    this.provider = provider;
  }

  public static LoadAppConfigTaskFactory create(Provider<AppSettingsSource> provider) {
    return new LoadAppConfigTaskFactory(provider);
  }

  public static LoadAppConfigTask newInstance(AppSettingsSource appRepository) {
    return new LoadAppConfigTask(appRepository);
  }

  @Override
  public LoadAppConfigTask get() {
    // Resolving here rather than in the constructor means no settings source is obtained until a
    // task is actually requested.
    return newInstance(provider.get());
  }
}
