/*
 * Supplies GetJourneySummariesByUserCall instances to the injection framework: create wraps a
 * provider of CancelInteractor, and every get pulls an interactor from it and passes it through
 * newInstance to build a new call object.
 */
package app.tickets;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ticketdata.CancelInteractor;

public final class GetJourneySummariesByUserCallFactory implements Factory<GetJourneySummariesByUserCall> {
  private final Provider<CancelInteractor> cancelInteractorProvider;

  private GetJourneySummariesByUserCallFactory(Provider<CancelInteractor> cancelInteractorProvider) {
    this.cancelInteractorProvider = cancelInteractorProvider;
  }

  @Override
  public GetJourneySummariesByUserCall get() {
    return newInstance(cancelInteractorProvider.get());
  }

  public static GetJourneySummariesByUserCallFactory create(Provider<CancelInteractor> cancelInteractorProvider) {
    return new GetJourneySummariesByUserCallFactory(cancelInteractorProvider);
  }

  /**
   * Builds the call directly when an interactor is already at hand, with no provider involved.
   */
  public static GetJourneySummariesByUserCall newInstance(CancelInteractor cancelInteractor) {
    return new GetJourneySummariesByUserCall(cancelInteractor);
  }
}
