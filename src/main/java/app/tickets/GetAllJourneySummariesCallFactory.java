/*
 * Builds a GetAllJourneySummariesCall around the CancelInteractor that its Provider gives. The
 * private constructor leaves create as the only way to get a factory.
 */
package app.tickets;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ticketdata.CancelInteractor;

public final class GetAllJourneySummariesCallFactory implements Factory<GetAllJourneySummariesCall> {
  private final Provider<CancelInteractor> cancelInteractorProvider;

  private GetAllJourneySummariesCallFactory(Provider<CancelInteractor> cancelInteractorProvider) {
    this.cancelInteractorProvider = cancelInteractorProvider;
  }

  @Override
  public GetAllJourneySummariesCall get() {
    // Each call fetches the interactor anew and constructs a fresh call object. Any sharing comes
    // from the provider.
    return newInstance(cancelInteractorProvider.get());
  }

  public static GetAllJourneySummariesCallFactory create(Provider<CancelInteractor> cancelInteractorProvider) {
    return new GetAllJourneySummariesCallFactory(cancelInteractorProvider);
  }

  public static GetAllJourneySummariesCall newInstance(CancelInteractor cancelInteractor) {
    return new GetAllJourneySummariesCall(cancelInteractor);
  }
}
