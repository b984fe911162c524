/*
 * Dagger factory for SettingsUpdater. get obtains an SmsConfirmationService from the held provider
 * and newInstance builds a new updater around it, so each call to get returns a separate
 * SettingsUpdater.
 */
package app.wallet;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.sms.SmsConfirmationService;

public final class SettingsUpdaterFactory implements Factory<SettingsUpdater> {
  private final Provider<SmsConfirmationService> provider;

  private SettingsUpdaterFactory(Provider<SmsConfirmationService> provider) {
    this.provider = provider;
  }

  @Override
  public SettingsUpdater get() {
    return newInstance(provider.get());
  }

  public static SettingsUpdaterFactory create(Provider<SmsConfirmationService> provider) {
    return new SettingsUpdaterFactory(provider);
  }

  public static SettingsUpdater newInstance(SmsConfirmationService smsConfirmationService) {
    return new SettingsUpdater(smsConfirmationService);
  }
}
