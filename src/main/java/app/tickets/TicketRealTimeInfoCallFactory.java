/*
 * Builds a TicketRealTimeInfoCall around the CancelInteractor that its Provider gives. The private
 * constructor leaves create as the only way to get a factory.
 */
package app.tickets;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ticketdata.CancelInteractor;

public final class TicketRealTimeInfoCallFactory implements Factory<TicketRealTimeInfoCall> {
  private final Provider<CancelInteractor> cancelInteractorProvider;

  private TicketRealTimeInfoCallFactory(Provider<CancelInteractor> cancelInteractorProvider) {
    this.cancelInteractorProvider = cancelInteractorProvider;
  }

  @Override
  public TicketRealTimeInfoCall get() {
    // Looks up the interactor and makes a new call object each time. Nothing is kept between
    // calls.
    return newInstance(cancelInteractorProvider.get());
  }

  public static TicketRealTimeInfoCallFactory create(Provider<CancelInteractor> cancelInteractorProvider) {
    return new TicketRealTimeInfoCallFactory(cancelInteractorProvider);
  }

  public static TicketRealTimeInfoCall newInstance(CancelInteractor cancelInteractor) {
    return new TicketRealTimeInfoCall(cancelInteractor);
  }
}
