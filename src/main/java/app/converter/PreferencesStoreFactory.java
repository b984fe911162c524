package app.converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di.session.SessionAdapter;
import preferences.PreferencesStore;

/**
 * Resolves a SessionAdapter from the provider on every get() and passes it through the module to
 * expose it as a PreferencesStore.
 */
public final class PreferencesStoreFactory implements Factory<PreferencesStore> {
  private final ConverterModule module;

  private final Provider<SessionAdapter> sourceProvider;

  private PreferencesStoreFactory(ConverterModule module, Provider<SessionAdapter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PreferencesStore get() {
    return providePreferencesStore(module, sourceProvider.get());
  }

  public static PreferencesStoreFactory create(ConverterModule module,
      Provider<SessionAdapter> sourceProvider) {
    return new PreferencesStoreFactory(module, sourceProvider);
  }

  public static PreferencesStore providePreferencesStore(ConverterModule instance, SessionAdapter source) {
    // A null returned by the module method fails here with an exception instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesStore(source));
  }
}
