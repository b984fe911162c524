package app.wallet;

import Oe.d_2;
import Oe.g_2;
import app.di.sms.SmsConfirmationService;

/**
 * Each get() wraps the current SmsConfirmationService in a new SettingsUpdater; no instance is
 * shared between calls.
 */
public final class SettingsUpdaterFactory implements d_2<SettingsUpdater> {
  private final g_2<SmsConfirmationService> provider;

  private SettingsUpdaterFactory(g_2<SmsConfirmationService> provider) {
    this.provider = provider;
  }

  @Override
  public SettingsUpdater get() {
    return newInstance(provider.get());
  }

  public static SettingsUpdaterFactory create(g_2<SmsConfirmationService> provider) {
    return new SettingsUpdaterFactory(provider);
  }

  public static SettingsUpdater newInstance(SmsConfirmationService smsConfirmationService) {
    return new SettingsUpdater(smsConfirmationService);
  }
}
