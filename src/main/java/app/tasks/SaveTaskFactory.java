package app.tasks;

import app.settings.AppSettingsSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory producing a DigitalVoucherTypeTask from the AppSettingsSource provider. Each
 * get() returns a new instance.
 */
public final class SaveTaskFactory implements Factory<DigitalVoucherTypeTask> {
  private final Provider<AppSettingsSource> provider;

  private SaveTaskFactory(Provider<AppSettingsSource> provider) {
    this.provider = provider;
  }

  public static SaveTaskFactory create(Provider<AppSettingsSource> provider) {
    return new SaveTaskFactory(provider);
  }

  public static DigitalVoucherTypeTask newInstance(AppSettingsSource appRepository) {
    return new DigitalVoucherTypeTask(appRepository);
  }

  @Override
  public DigitalVoucherTypeTask get() {
    return newInstance(provider.get());
  }
}
