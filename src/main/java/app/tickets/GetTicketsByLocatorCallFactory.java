/*
 * Builds a GetTicketsByLocatorCall around the CancelInteractor that its Provider gives. The
 * private constructor leaves create as the only way to get a factory.
 */
package app.tickets;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ticketdata.CancelInteractor;

public final class GetTicketsByLocatorCallFactory implements Factory<GetTicketsByLocatorCall> {
  private final Provider<CancelInteractor> cancelInteractorProvider;

  private GetTicketsByLocatorCallFactory(Provider<CancelInteractor> cancelInteractorProvider) {
    this.cancelInteractorProvider = cancelInteractorProvider;
  }

  @Override
  public GetTicketsByLocatorCall get() {
    // Every call asks the provider again and returns a new call object. The factory caches
    // nothing.
    return newInstance(cancelInteractorProvider.get());
  }

  public static GetTicketsByLocatorCallFactory create(Provider<CancelInteractor> cancelInteractorProvider) {
    return new GetTicketsByLocatorCallFactory(cancelInteractorProvider);
  }

  public static GetTicketsByLocatorCall newInstance(CancelInteractor cancelInteractor) {
    return new GetTicketsByLocatorCall(cancelInteractor);
  }
}
