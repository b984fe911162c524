/*
 * Resolves PreferencesStore from a SessionAdapter. get takes the adapter from its Provider,
 * providePresenter returns it typed as PreferencesStore, and the result is checked for null before
 * it is returned.
 */
package additionalservices.di;

import app.di.session.SessionAdapter;
import preferences.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidePresenterFactory implements Factory<PreferencesStore> {
  private final AdditionalServicesModule module;

  private final Provider<SessionAdapter> presenterProvider;

  private ProvidePresenterFactory(AdditionalServicesModule module,
      Provider<SessionAdapter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ProvidePresenterFactory create(AdditionalServicesModule module,
      Provider<SessionAdapter> presenterProvider) {
    return new ProvidePresenterFactory(module, presenterProvider);
  }

  public static PreferencesStore proxyProvidePresenter(AdditionalServicesModule instance,
      SessionAdapter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }

  /**
   * No caching: each call re-queries the SessionAdapter Provider, so the returned object is
   * whatever that Provider gives back.
   */
  @Override
  public PreferencesStore get() {
    return proxyProvidePresenter(module, presenterProvider.get());
  }
}
