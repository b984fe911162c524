/*
 * Supplies a JourneyRepository by taking an OpenReturnJourneyRepository from its provider and
 * passing it to the OutboundJourneyModule's provideSecondRouteGateway method.
 */
package app.di.journeys;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.journeys.data.OpenReturnJourneyRepository;

import app.journey2.JourneyRepository;

public final class JourneyPresenterFactory implements Factory<JourneyRepository> {
  private final OutboundJourneyModule module;

  private final Provider<OpenReturnJourneyRepository> dataProvider;

  private JourneyPresenterFactory(OutboundJourneyModule module,
      Provider<OpenReturnJourneyRepository> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static JourneyPresenterFactory create(OutboundJourneyModule module,
      Provider<OpenReturnJourneyRepository> dataProvider) {
    return new JourneyPresenterFactory(module, dataProvider);
  }

  /**
   * Usable without a factory instance. checkNotNullFromProvides throws a NullPointerException if
   * the module method returns null, so null never reaches the caller.
   */
  public static JourneyRepository newInstance(OutboundJourneyModule module,
      OpenReturnJourneyRepository data) {
    return Preconditions.checkNotNullFromProvides(module.provideSecondRouteGateway(data));
  }

  @Override
  public JourneyRepository get() {
    return newInstance(module, dataProvider.get());
  }
}
