/*
 * Binds concrete objects to the interfaces other code asks for by returning each argument
 * unchanged, typed as the wider interface.
 */
package app.converter;

import app.factories.AppConfigRepository;
import app.di.session.SessionAdapter;
import preferences.PreferencesStore;
import app.settings.AppSettingsSource;

public class ConverterModule {
  public PreferencesStore providePreferencesStore(SessionAdapter sessionAdapter) {
    return sessionAdapter;
  }

  public AppSettingsSource provideAppSettingsSource(AppConfigRepository appConfigRepository) {
    return appConfigRepository;
  }
}
