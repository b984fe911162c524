/*
 * Holds the settings-source provider and turns each get() into one newInstance() call, so whether
 * tasks share a settings source depends on how that provider is bound.
 */
package app.tasks;

import app.settings.AppSettingsSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory producing a DigitalVoucherTypeTask from the AppSettingsSource provider. Each
 * get() returns a new instance.
 */
public final class DigitalVoucherTypeTaskFactory implements Factory<DigitalVoucherTypeTask> {
  private final Provider<AppSettingsSource> provider;

  private DigitalVoucherTypeTaskFactory(Provider<AppSettingsSource> provider) {
    this.provider = provider;
  }

  public static DigitalVoucherTypeTaskFactory create(Provider<AppSettingsSource> provider) {
    return new DigitalVoucherTypeTaskFactory(provider);
  }

  public static DigitalVoucherTypeTask newInstance(AppSettingsSource appRepository) {
    return new DigitalVoucherTypeTask(appRepository);
  }

  @Override
  public DigitalVoucherTypeTask get() {
    // The provider is resolved here on every call, not when create() runs, so storing the provider
    // asks it for nothing.
    return newInstance(provider.get());
  }
}
