/*
 * Dagger factory for SyncCallable. Each get call takes an AppSettingsSource from the provider, and
 * newInstance builds a fresh callable around it, which reads and updates that settings source
 * whenever it is called.
 */
package sync;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings.AppSettingsSource;

public final class SyncCallableFactory implements Factory<SyncCallable> {
  private final Provider<AppSettingsSource> provider;

  private SyncCallableFactory(Provider<AppSettingsSource> provider) {
    this.provider = provider;
  }

  @Override
  public SyncCallable get() {
    return newInstance(provider.get());
  }

  public static SyncCallableFactory create(Provider<AppSettingsSource> provider) {
    return new SyncCallableFactory(provider);
  }

  public static SyncCallable newInstance(AppSettingsSource repository) {
    return new SyncCallable(repository);
  }
}
