/*
 * Supplies a JourneyFilterResultHandler for the return journey. Each get() fetches a
 * ReturnJourneyPresenter and passes it to ReturnJourneyModule.provideReturnJourneyNavigator, which
 * wraps it in a new handler.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyPresenter;

import app.journeys.filter.JourneyFilterResultHandler;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ReturnJourneyNavigatorFactory implements Factory<JourneyFilterResultHandler> {
  private final ReturnJourneyModule module;

  private final Provider<ReturnJourneyPresenter> provider;

  private ReturnJourneyNavigatorFactory(ReturnJourneyModule module,
      Provider<ReturnJourneyPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReturnJourneyNavigatorFactory create(ReturnJourneyModule module,
      Provider<ReturnJourneyPresenter> provider) {
    return new ReturnJourneyNavigatorFactory(module, provider);
  }

  public static JourneyFilterResultHandler newInstance(ReturnJourneyModule module,
      ReturnJourneyPresenter presenter) {
    // A null from the module is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(module.provideReturnJourneyNavigator(presenter));
  }

  @Override
  public JourneyFilterResultHandler get() {
    // The provider is asked on every call, so each handler wraps whatever presenter the provider
    // yields at that moment.
    return newInstance(module, provider.get());
  }
}
