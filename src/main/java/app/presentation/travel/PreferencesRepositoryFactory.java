/*
 * Dagger factory that yields a PreferencesRepository by fetching a PreferencesDataSource from its
 * provider and passing it to TravelPreferencesModule.providePreferencesRepository on every get().
 * The static providePreferencesRepository wraps that call in Dagger's null check, so a module that
 * returns null fails with an exception instead of injecting null. create and the private
 * constructor only store the module and provider.
 */
package app.presentation.travel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import Rd.PreferencesDataSource;
import Vd.PreferencesRepository;

public final class PreferencesRepositoryFactory implements Factory<PreferencesRepository> {
  private final TravelPreferencesModule module;

  private final Provider<PreferencesDataSource> provider;

  private PreferencesRepositoryFactory(TravelPreferencesModule module,
      Provider<PreferencesDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PreferencesRepositoryFactory create(TravelPreferencesModule module,
      Provider<PreferencesDataSource> provider) {
    return new PreferencesRepositoryFactory(module, provider);
  }

  public static PreferencesRepository providePreferencesRepository(TravelPreferencesModule module,
      PreferencesDataSource preferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(module.providePreferencesRepository(preferencesDataSource));
  }

  @Override
  public PreferencesRepository get() {
    return providePreferencesRepository(module, provider.get());
  }
}
