package sync;

import Oe.d_2;
import Oe.g_2;
import app.settings.AppSettingsSource;

/**
 * Each get() builds a new SyncCallable around the current AppSettingsSource.
 */
public final class SyncCallableFactory implements d_2<SyncCallable> {
  private final g_2<AppSettingsSource> provider;

  private SyncCallableFactory(g_2<AppSettingsSource> provider) {
    this.provider = provider;
  }

  @Override
  public SyncCallable get() {
    return newInstance(provider.get());
  }

  public static SyncCallableFactory create(g_2<AppSettingsSource> provider) {
    return new SyncCallableFactory(provider);
  }

  public static SyncCallable newInstance(AppSettingsSource repository) {
    return new SyncCallable(repository);
  }
}
