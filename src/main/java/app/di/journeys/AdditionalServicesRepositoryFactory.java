/*
 * Supplies an AdditionalServicesRepository for a JourneyModule bound to some JourneyActivity
 * subtype: get() pulls an AdditionalServicesFacade from its provider and hands it to the module's
 * provideJourneyNavigator, whose result becomes the repository. The factory keeps the module and
 * provider it was created with and caches nothing, so each get() calls the module again.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import modules.additionalservices.AdditionalServicesFacade;

import app.additionalservices.repository.AdditionalServicesRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class AdditionalServicesRepositoryFactory<T extends JourneyActivity> implements Factory<AdditionalServicesRepository> {
  private final JourneyModule<T> module;

  private final Provider<AdditionalServicesFacade> provider;

  private AdditionalServicesRepositoryFactory(JourneyModule<T> module,
      Provider<AdditionalServicesFacade> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static <T extends JourneyActivity> AdditionalServicesRepositoryFactory<T> create(JourneyModule<T> module,
      Provider<AdditionalServicesFacade> provider) {
    return new AdditionalServicesRepositoryFactory<T>(module, provider);
  }

  public static <T extends JourneyActivity> AdditionalServicesRepository newInstance(JourneyModule<T> module,
      AdditionalServicesFacade additionalServicesFacade) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideJourneyNavigator(additionalServicesFacade));
  }

  @Override
  public AdditionalServicesRepository get() {
    return newInstance(module, provider.get());
  }
}
