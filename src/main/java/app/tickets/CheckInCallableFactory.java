package app.tickets;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ticketdata.CancelInteractor;

/**
 * Dagger factory for TicketRealTimeInfoCall. Every get() resolves the interactor provider and
 * constructs a new call.
 */
public final class CheckInCallableFactory implements Factory<TicketRealTimeInfoCall> {
  private final Provider<CancelInteractor> cancelInteractorProvider;

  private CheckInCallableFactory(Provider<CancelInteractor> cancelInteractorProvider) {
    this.cancelInteractorProvider = cancelInteractorProvider;
  }

  @Override
  public TicketRealTimeInfoCall get() {
    return newInstance(cancelInteractorProvider.get());
  }

  public static CheckInCallableFactory create(Provider<CancelInteractor> cancelInteractorProvider) {
    return new CheckInCallableFactory(cancelInteractorProvider);
  }

  /**
   * Direct construction from an existing interactor.
   */
  public static TicketRealTimeInfoCall newInstance(CancelInteractor cancelInteractor) {
    return new TicketRealTimeInfoCall(cancelInteractor);
  }
}
