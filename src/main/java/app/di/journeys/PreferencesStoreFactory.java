/*
 * Supplies a PreferencesStore for the journey scope: get() takes a SessionAdapter from its
 * provider and passes it to the module's provideJourneyController, returning whatever that method
 * builds.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import app.di.session.SessionAdapter;

import preferences.PreferencesStore;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class PreferencesStoreFactory<T extends JourneyActivity> implements Factory<PreferencesStore> {
  private final JourneyModule<T> module;

  private final Provider<SessionAdapter> provider;

  private PreferencesStoreFactory(JourneyModule<T> module,
      Provider<SessionAdapter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static <T extends JourneyActivity> PreferencesStoreFactory<T> create(JourneyModule<T> module,
      Provider<SessionAdapter> provider) {
    return new PreferencesStoreFactory<T>(module, provider);
  }

  public static <T extends JourneyActivity> PreferencesStore newInstance(JourneyModule<T> module,
      SessionAdapter sessionAdapter) {
    // A null from provideJourneyController is not passed on; checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(module.provideJourneyController(sessionAdapter));
  }

  @Override
  public PreferencesStore get() {
    // provider.get() runs on every call, so the SessionAdapter is requested again each time.
    return newInstance(module, provider.get());
  }
}
