/*
 * Supplies an OutboundJourneyCoordinator for the return journey. It fetches a
 * ReturnJourneyPresenter and a DateFormatter from providers and hands both to
 * ReturnJourneyModule.provideReturnJourneyInteractor, which builds a new coordinator on each call.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyPresenter;

import coordination.OutboundJourneyCoordinator;

import app.format.DateFormatter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ReturnJourneyInteractorFactory implements Factory<OutboundJourneyCoordinator> {
  private final ReturnJourneyModule module;

  private final Provider<ReturnJourneyPresenter> provider;

  private final Provider<DateFormatter> dependencyProvider;

  private ReturnJourneyInteractorFactory(ReturnJourneyModule module,
      Provider<ReturnJourneyPresenter> provider, Provider<DateFormatter> dependencyProvider) {
    this.module = module;
    this.provider = provider;
    this.dependencyProvider = dependencyProvider;
  }

  public static ReturnJourneyInteractorFactory create(ReturnJourneyModule module,
      Provider<ReturnJourneyPresenter> provider, Provider<DateFormatter> dependencyProvider) {
    return new ReturnJourneyInteractorFactory(module, provider, dependencyProvider);
  }

  /**
   * Static path for callers that already hold the values. The module result is checked, so a null
   * coordinator fails here with a NullPointerException.
   */
  public static OutboundJourneyCoordinator newInstance(ReturnJourneyModule module,
      ReturnJourneyPresenter presenter, DateFormatter dependency) {
    return Preconditions.checkNotNullFromProvides(module.provideReturnJourneyInteractor(presenter, dependency));
  }

  @Override
  public OutboundJourneyCoordinator get() {
    // The presenter is fetched before the DateFormatter, matching the parameter order of
    // newInstance.
    return newInstance(module, provider.get(), dependencyProvider.get());
  }
}
