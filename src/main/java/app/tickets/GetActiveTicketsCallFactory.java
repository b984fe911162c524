/*
 * Builds a GetActiveTicketsCall around the CancelInteractor that its Provider gives. The private
 * constructor leaves create as the only way to get a factory.
 */
package app.tickets;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ticketdata.CancelInteractor;

public final class GetActiveTicketsCallFactory implements Factory<GetActiveTicketsCall> {
  private final Provider<CancelInteractor> cancelInteractorProvider;

  private GetActiveTicketsCallFactory(Provider<CancelInteractor> cancelInteractorProvider) {
    this.cancelInteractorProvider = cancelInteractorProvider;
  }

  @Override
  public GetActiveTicketsCall get() {
    // Asks the provider again and returns a new call object every time. Nothing is kept here.
    return newInstance(cancelInteractorProvider.get());
  }

  public static GetActiveTicketsCallFactory create(Provider<CancelInteractor> cancelInteractorProvider) {
    return new GetActiveTicketsCallFactory(cancelInteractorProvider);
  }

  public static GetActiveTicketsCall newInstance(CancelInteractor cancelInteractor) {
    return new GetActiveTicketsCall(cancelInteractor);
  }
}
